package de.pridanex.exec.tv;

import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import de.pridanex.core.ServerContext;
import java.io.File;
import java.nio.file.*;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import org.junit.Test;

public class MailTVLogTest {
	@Test
	public void restartsAndMailsLogFilesToVendor() throws Exception {
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
		smtp.start();
		System.setProperty("mail.smtp.port", "3025");
		System.setProperty("mail.vendor", "vendor@localhost");
		File log = new File("C:\\Programme\\TeamViewer\\Version7\\TeamViewer7_Logfile.log");
		String[] args = { MailTVLog.class.getName() };
		try {
			ServerContext.main(args);
			log.createNewFile();
			ServerContext.main(args);
			MimeMessage[] mails = smtp.getReceivedMessagesForDomain("vendor@localhost");
			assertEquals(2, mails.length);
			assertEquals("Es konnte keine Logfiles gefunden werden", ((Multipart) mails[0].getContent()).getBodyPart(0).getContent());
			assertEquals("Teamviewer Logfiles", mails[1].getSubject());
			assertEquals(log.getName(), ((Multipart) mails[1].getContent()).getBodyPart(1).getFileName());
			assertTrue(new String(Files.readAllBytes(Paths.get("net.log"))).endsWith("net stop teamviewer7\nnet start teamviewer7\n"));
		} finally {
			log.delete();
			smtp.stop();
		}
	}
}
