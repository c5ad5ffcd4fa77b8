<%@ taglib uri="urn:com.cj.resource" prefix="res" %>
text:[<res:getResource path="/notes/a.txt"/>]
none:[<res:getResource path="/notes/none.txt"/>]
<res:getResource id="n" path="/notes/b.txt"/>id:[<%= n %>|${n}]
fallback:[<res:getResource path="/notes/none.txt">/notes/b.txt</res:getResource>]
first:[<res:getResource path="/notes/a.txt">/notes/b.txt</res:getResource>]
