/*
 * Restarts the TeamViewer 7 Windows service, waits a minute, then mails to the vendor recipient
 * whichever TeamViewer log files exist at eight fixed paths, or a notice if none exist. Each step
 * runs in sequence inside run, and failures are logged rather than thrown.
 */
package de.pridanex.exec.tv;

import de.pridanex.api.mail.MailServer;
import de.pridanex.api.mail.SpecialRecipient;
import de.pridanex.core.ServerContext;
import de.pridanex.core.script.Script;
import de.pridanex.shared.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.mail.MessagingException;

		public class MailTVLog implements Script{
			
			Logger logger = Logger.getLogger("Sktip", MailTVLog.class);

			public void run(ServerContext context) {
				try {
					// waitFor blocks until each net command exits, so the start runs only after
					// the stop has finished; the exit codes are not checked.
					Runtime.getRuntime().exec("net stop teamviewer7").waitFor();
					Runtime.getRuntime().exec("net start teamviewer7").waitFor();
				} catch (InterruptedException | IOException e) {
					logger.error("Neustart fehlgeschlagen", e);
					// Restoring the interrupt flag makes the following sleep throw at once, so an
					// interrupted restart ends run without sending mail.
					if (e instanceof InterruptedException) Thread.currentThread().interrupt();
				}
 
				try {
					// 60000 ms is 60 seconds.
					Thread.sleep(60000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					// Returning here means no mail is sent at all.
					return;
				}
				try{
					List<File> logFiles = new ArrayList<File>();
					// Logfiles nachsehen
					addLogFileIfExists(logFiles, "C:\\Program Files (x86)\\TeamViewer\\Version5\\TeamViewer5_Logfile.log");
					addLogFileIfExists(logFiles, "C:\\Program Files (x86)\\TeamViewer\\Version6\\TeamViewer6_Logfile.log");
					addLogFileIfExists(logFiles, "C:\\Program Files (x86)\\TeamViewer\\Version7\\TeamViewer7_Logfile.log");
					addLogFileIfExists(logFiles, "C:\\Program Files (x86)\\TeamViewer\\Version8\\TeamViewer8_Logfile.log");
					addLogFileIfExists(logFiles, "C:\\Programme\\TeamViewer\\Version5\\TeamViewer5_Logfile.log");
					addLogFileIfExists(logFiles, "C:\\Programme\\TeamViewer\\Version6\\TeamViewer6_Logfile.log");
					addLogFileIfExists(logFiles, "C:\\Programme\\TeamViewer\\Version7\\TeamViewer7_Logfile.log");
					addLogFileIfExists(logFiles, "C:\\Programme\\TeamViewer\\Version8\\TeamViewer8_Logfile.log");
					// An empty list falls through to a plain notice mail with no attachments.
					if (logFiles.size() > 0) {
						context.getMailEngine().sendInternalMail(
							SpecialRecipient.VENDOR, 
							"Teamviewer Logfiles", 
							"Anbei die gefundenen Logfiles von Teamviewer",
							MailServer.MailPriority.Normal,
							logFiles.toArray(new File[0])
						);
					} else {
						context.getMailEngine().sendInternalMail(
							SpecialRecipient.VENDOR, 
							"Teamviewer Logfiles", 
							"Es konnte keine Logfiles gefunden werden"
						);
					}
				} catch (MessagingException e) {
					// A mail failure is only logged, so run still returns normally.
					logger.error("Mailversand fehlgeschlagen", e);
				}
		  	
			}
			
				
			/**
			 * Only existing files are added, in call order, which sets the attachment order.
			 */
			private void addLogFileIfExists(List<File> list, String filename) {
				File f = new File(filename);
				if (f.exists()) {
					list.add(f);
				}
			}
		
		}
