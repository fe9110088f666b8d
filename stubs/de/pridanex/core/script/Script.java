// Stand-in for the host server's script interface.
package de.pridanex.core.script;

import de.pridanex.core.ServerContext;

public interface Script {
	void run(ServerContext context);
}
