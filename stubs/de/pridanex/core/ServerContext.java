// Stand-in for the host server: main runs the script class named by args[0].
package de.pridanex.core;

import de.pridanex.api.mail.MailServer;
import de.pridanex.core.script.Script;

public class ServerContext {
	public MailServer getMailEngine() {
		return new MailServer();
	}

	public static void main(String[] args) throws Exception {
		((Script) Class.forName(args[0]).newInstance()).run(new ServerContext());
	}
}
