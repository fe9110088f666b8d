// Stand-in for the host server's special recipients.
package de.pridanex.api.mail;

public enum SpecialRecipient {
	VENDOR
}
