// Stand-in for the host server's mail engine: sends through JavaMail, set by the mail.* system properties.
package de.pridanex.api.mail;

import java.io.File;
import java.io.IOException;
import javax.mail.*;
import javax.mail.internet.*;

public class MailServer {
	public enum MailPriority { Normal }

	public void sendInternalMail(SpecialRecipient to, String subject, String text) throws MessagingException {
		sendInternalMail(to, subject, text, MailPriority.Normal);
	}

	public void sendInternalMail(SpecialRecipient to, String subject, String text, MailPriority priority, File... files) throws MessagingException {
		MimeMessage m = new MimeMessage(Session.getInstance(System.getProperties()));
		m.setRecipients(Message.RecipientType.TO, System.getProperty("mail." + to.name().toLowerCase()));
		m.setSubject(subject);
		m.setHeader("X-Priority", priority.name());
		MimeBodyPart part = new MimeBodyPart();
		part.setText(text);
		Multipart body = new MimeMultipart(part);
		for (File f : files) {
			part = new MimeBodyPart();
			try {
				part.attachFile(f);
			} catch (IOException e) {
				throw new MessagingException(f.getPath(), e);
			}
			body.addBodyPart(part);
		}
		m.setContent(body);
		Transport.send(m);
	}
}
