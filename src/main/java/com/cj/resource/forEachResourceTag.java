/*
 * Repeats the tag body once for each resource path the servlet context lists under path, or under
 * the root when path is unset, and stores the current entry in the page attribute resourceName.
 * doStartTag and doAfterBody share one iterator, and the output of every pass is buffered.
 */
package com.cj.resource;

import java.util.Iterator;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class forEachResourceTag extends BodyTagSupport {
	
	private Iterator it=null;
	private String path=null;
	
	public void setPath(String p) { path=p; }
	public String  getPath()      { return path; }
	
	public int doStartTag ( ) throws JspException {
		Set paths=pageContext.getServletContext().getResourcePaths((path==null)?"/":path);
		// no resources under the given path
		if (paths==null) return SKIP_BODY;
		it=paths.iterator();
		if (!it.hasNext()) return SKIP_BODY;
		setVar((String)it.next());
		return EVAL_BODY_BUFFERED;
	}
	
	public int doAfterBody() throws JspException {
		if (it.hasNext()) {
			setVar((String)it.next());
			return EVAL_BODY_BUFFERED;
		}
		try {
			// Body content builds up across passes, so writing it out once after the last entry
			// emits the output of every pass.
			getBodyContent().writeOut(getPreviousOut());
		} catch (Exception e) {
			throw new JspException(e.toString());
		}
		
		return SKIP_BODY;
	}
	
	public int doEndTag ( ) throws JspException { dropData(); return EVAL_PAGE; }
	public void release()                        { dropData();                  }
	
	private void dropData() { it=null; path=null; }
	
	public void setVar(String v) {
		pageContext.setAttribute("resourceName",v, PageContext.PAGE_SCOPE);
	}
}
