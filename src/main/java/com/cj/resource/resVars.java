/*
 * Declares to the JSP container a String scripting variable named resourceName, visible only
 * inside the tag body, the same name forEachResourceTag stores.
 */
package com.cj.resource;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class resVars extends TagExtraInfo {
	
	public VariableInfo[] getVariableInfo(TagData data) {
		VariableInfo v[] = new VariableInfo[1];
		v[0]=new VariableInfo("resourceName", "java.lang.String", true, VariableInfo.NESTED);
		return v;
	}
}
