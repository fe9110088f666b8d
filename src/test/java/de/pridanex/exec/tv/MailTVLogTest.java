/*
 * Runs the MailTVLog script through ServerContext.main against a local GreenMail SMTP server, and
 * checks four runs: interrupted, without the log file, with it, and with the server stopped.
 */
package de.pridanex.exec.tv;

import static org.junit.Assert.*;

import com.icegreen.greenmail.util.*;
import de.pridanex.core.ServerContext;
import java.io.*;
import java.nio.file.*;
import javax.mail.*;
import org.junit.Test;

public class MailTVLogTest {
	@Test
	public void restartsAndMailsLogFilesToVendor() throws Exception {
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
		smtp.start();
		// The mail session takes its settings from system properties, so port 3025 must match the
		// GreenMail test setup, and mail.vendor gives the VENDOR address.
		System.setProperty("mail.smtp.port", "3025");
		System.setProperty("mail.vendor", "vendor@localhost");
		File log = new File("C:\\Programme\\TeamViewer\\Version7\\TeamViewer7_Logfile.log");
		String[] args = { MailTVLog.class.getName() };
		try {
			// The run must leave this interrupt flag set, and Thread.interrupted then clears it so
			// the later runs start uninterrupted.
			Thread.currentThread().interrupt();
			ServerContext.main(args);
			assertTrue(Thread.interrupted());
			ServerContext.main(args);
			log.createNewFile();
			ServerContext.main(args);
			Message[] mails = smtp.getReceivedMessagesForDomain("vendor@localhost");
			// Two mails means the interrupted run sent none, and part 1 is the first attachment
			// after the text part.
			assertEquals(2, mails.length);
			assertTrue(GreenMailUtil.getBody(mails[0]).contains("Es konnte keine Logfiles"));
			assertEquals(log.getName(), ((Multipart) mails[1].getContent()).getBodyPart(1).getFileName());
			assertTrue(new String(Files.readAllBytes(Paths.get("net.log"))).endsWith("net stop teamviewer7\nnet start teamviewer7\n"));
			ByteArrayOutputStream err = new ByteArrayOutputStream();
			System.setErr(new PrintStream(err));
			smtp.stop();
			ServerContext.main(args);
			assertTrue(err.toString().contains("Mailversand"));
		} finally {
			log.delete();
			smtp.stop();
		}
	}
}
