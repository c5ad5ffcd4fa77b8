<%@ taglib uri="urn:com.cj.resource" prefix="res" %>
<html><body>
<p>a.txt: <res:getResource path="/notes/a.txt"/></p>
<res:getResource id="note" path="/notes/b.txt"/>
<p>b.txt, kept as note: <%= note %></p>
<p>A missing path, with b.txt as the fallback in the body: <res:getResource path="/notes/none.txt">/notes/b.txt</res:getResource></p>
<p>Files in /notes/:</p>
<ul><res:forEachResource path="/notes/"><li>${resourceName}</li></res:forEachResource></ul>
</body></html>
