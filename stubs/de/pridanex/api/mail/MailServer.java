// Stand-in for the host server's mail engine: mails by JavaMail as the mail.* properties say.
package de.pridanex.api.mail;

import java.io.File;
import javax.activation.*;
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
		MimeBodyPart part = new MimeBodyPart();
		part.setText(text);
		Multipart body = new MimeMultipart(part);
		for (File f : files) {
			part = new MimeBodyPart();
			part.setDataHandler(new DataHandler(new FileDataSource(f)));
			part.setFileName(f.getName());
			body.addBodyPart(part);
		}
		m.setContent(body);
		Transport.send(m);
	}
}
