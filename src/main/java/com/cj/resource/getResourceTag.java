/*
 * Reads a web-application resource as text, then either stores it in a page attribute named by id
 * or writes it into the page. The path attribute is tried first. If that resource is absent, the
 * buffered body text captured in doAfterBody is tried as a second path. A missing resource or any
 * read error yields an empty string.
 */
package com.cj.resource;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class getResourceTag extends BodyTagSupport {
	
	// hmm, alles doppelt...
	private PageContext pageContext;
	private Tag         parent;
	
	private String id      = null;
	private String path    = null;
	private String sBody   = null;
	
	public void   setId  (String i) { id=i;   }
	public String getId  ()         { return id; }
	
	public void   setPath(String p) { path=p; }
	public String getPath(  )       { return path; }
	
	public int doStartTag ( ) throws JspException {
		// The body is buffered, so doAfterBody can keep its text as a fallback path.
		return EVAL_BODY_BUFFERED;
	}

	public int doAfterBody() throws JspException {
		BodyContent b=getBodyContent();
		if (b!=null) {
			sBody = b.getString();
			b.clearBody();									
		}
		return SKIP_BODY;
	}
	
	public int doEndTag ( ) throws JspException {
		String i=getId();
		String v=getRes(path);
		// With an id, the text goes only into the page-scoped attribute; otherwise it is written
		// straight to the page's current writer.
		if (i!=null) {
			pageContext.setAttribute(i,v,PageContext.PAGE_SCOPE);
		} else
		try {
			pageContext.getOut().write(v);
		} catch (IOException ioe) {
			throw new JspException("IO Error: " + ioe.getMessage());
		}
		dropData(); 
		return EVAL_PAGE; 
	}
	
	public void release() { dropData(); }
	
	private void dropData() {
		id=null; path=null; 
		sBody=null;
	}
	
	public void setPageContext   (PageContext pc)  {pageContext=pc; }
	public void setParent        (Tag p)           {parent=p; }
	public Tag  getParent        ()                {return parent; }
	
	private String getRes(String path) {
		ServletContext sc = pageContext.getServletContext();
		try {
			InputStream is = sc.getResourceAsStream(path);
			if ((is==null)&&(sBody!=null)) {
				is = sc.getResourceAsStream(sBody);
			}
			if (is==null) {
				return "";
			} else {
				StringWriter w = new StringWriter();
				try {
					// Copies the stream one byte at a time, and each byte value becomes one char
					// in the result.
					int c = is.read();
					while (c!=-1) {
						w.write(c);
						c=is.read();
					}
					return w.toString();
				} finally {
					// Closing in finally releases the stream even when reading fails; the outer
					// catch then turns that failure into an empty result.
					is.close();
				}
			}
		} catch (Exception e) {
		}
		return "";
	}
}
