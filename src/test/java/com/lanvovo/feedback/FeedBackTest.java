package com.lanvovo.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Feedback: the widget's post is stored and listed with its screenshot.
 */
public class FeedBackTest extends WebAppTest {

	private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

	@Test
	public void feedbackIsStoredAndListedWithScreenshot() throws Exception {
		post("/feedback", "data", "[{\"Issue\":\"Save button does nothing\"},\"data:image/png;base64," + PNG
				+ "\",{\"BrowserName\":\"Firefox\"},{\"BrowserVersion\":\"115\"},{\"OS\":\"Linux\"}]");
		String id = value("select fb_id from feedback where fb_message = 'Save button does nothing' and fb_userIP = '127.0.0.1'");

		loginAdmin(SUPER_ADMIN, SUPER_ADMIN_PASSWORD);
		Path image = Paths.get("src/main/webapp/temp/" + id + ".png");
		try {
			String page = get("/feedBack.do");
			assertTrue(page.contains("<td>Save button does nothing</td><td>Firefox 115</td><td>Linux</td>"));
			assertTrue(page.contains("<img src=\"/temp/" + id + ".png\""));
			assertArrayEquals(Base64.getDecoder().decode(PNG), Files.readAllBytes(image));

			// a report sent without a screenshot is listed too, and listing holds no connection open
			post("/feedback", "data", "[{\"Issue\":\"Menu is hidden\"}]");
			String connections = "select count(*) from information_schema.processlist where db = database()";
			int before = Integer.parseInt(value(connections));
			page = get("/feedBack.do");
			assertTrue(page.contains("<td>Menu is hidden</td>") && page.contains("<td>Save button does nothing</td>"));
			get("/feedBack.do");
			int after = Integer.parseInt(value(connections));
			// the activity log of the last request may still hold its connection for a moment
			for (int i = 0; i < 20 && after > before; i++) {
				Thread.sleep(100);
				after = Integer.parseInt(value(connections));
			}
			assertTrue(after <= before);
		} finally {
			Files.deleteIfExists(image);
		}
	}
}
