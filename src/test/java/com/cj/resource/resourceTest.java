/*
 * Starts one embedded Tomcat for the whole class, then each test fetches a page over HTTP and
 * checks bracketed markers such as text:[...] in the returned text. The note strings A and B are
 * what the pages are expected to render.
 */
package com.cj.resource;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// Renders the pages of example/, and the test pages under /t, in embedded Tomcat.
public class resourceTest {
	
	private static final String A="First note, written into the page.";
	private static final String B="Second note, kept under an id.";
	private static Tomcat tomcat;
	
	@BeforeClass public static void start() throws Exception {
		File pages=new File("target/test-classes/pages");
		// Creates the empty folder before startup; mkdir returns false without error if it already
		// exists.
		new File(pages,"empty").mkdir();
		tomcat=new Tomcat();
		tomcat.setBaseDir("target/tomcat");
		// Port 0 lets the OS pick a free port, which get() reads back via getLocalPort.
		tomcat.setPort(0);
		Context c=tomcat.addWebapp("", new File("example").getAbsolutePath());
		WebResourceRoot r=new StandardRoot(c);
		// Pre-resources take precedence over the webapp, so /t/get.jsp is served from
		// pages/get.jsp.
		r.addPreResources(new DirResourceSet(r, "/t", pages.getAbsolutePath(), "/"));
		c.setResources(r);
		// Creates the default HTTP connector so start() opens a listening port.
		tomcat.getConnector();
		tomcat.start();
	}
	
	@AfterClass public static void stop() throws Exception { tomcat.stop(); }
	
	private static String get(String page) throws Exception {
		URL u=new URL("http://localhost:"+tomcat.getConnector().getLocalPort()+page);
		// The \A delimiter matches only at input start, so next() returns the whole body as one
		// token.
		try (Scanner s=new Scanner(u.openStream(),"UTF-8")) { return s.useDelimiter("\\A").next(); }
	}
	
	@Test public void getResourceWritesText() throws Exception {
		assertTrue(get("/t/get.jsp").contains("text:["+A+"]"));
	}
	
	@Test public void getResourceWithIdGivesTextAfterTag() throws Exception {
		// B must appear twice, joined by a bar.
		assertTrue(get("/t/get.jsp").contains("id:["+B+"|"+B+"]"));
	}
	
	@Test public void missingResourceGivesEmptyString() throws Exception {
		assertTrue(get("/t/get.jsp").contains("none:[]"));
	}
	
	@Test public void bodyIsFallbackPathAndNeverShown() throws Exception {
		String p=get("/t/get.jsp");
		assertTrue(p.contains("fallback:["+B+"]")&&p.contains("first:["+A+"]"));
		assertFalse(p.contains("/notes/b.txt"));
	}
	
	@Test public void forEachResourceListsDirectChildren() throws Exception {
		String p=get("/t/each.jsp");
		// Child order is not fixed, so either order passes.
		assertTrue(p.contains("notes:[(/notes/a.txt)(/notes/b.txt)]")||p.contains("notes:[(/notes/b.txt)(/notes/a.txt)]"));
		// Limits later checks to the root section; substring throws if none: comes before root:.
		String root=p.substring(p.indexOf("root:"),p.indexOf("none:"));
		assertTrue(root.contains("(/index.jsp)")&&root.contains("(/notes/)"));
		assertFalse(root.contains("/notes/a.txt"));
	}
	
	@Test public void forEachResourceSkipsEmptyOrMissingFolder() throws Exception {
		assertTrue(get("/t/each.jsp").contains("none:[]"));
	}
}
