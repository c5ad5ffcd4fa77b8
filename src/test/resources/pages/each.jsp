<%@ taglib uri="urn:com.cj.resource" prefix="res" %>
notes:[<res:forEachResource path="/notes/">(<%= resourceName %>)</res:forEachResource>]
root:[<res:forEachResource>(${resourceName})</res:forEachResource>]
none:[<res:forEachResource path="/t/empty/">empty</res:forEachResource><res:forEachResource path="/nothing/">nothing</res:forEachResource>]
