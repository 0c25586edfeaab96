/*
 * Lets a child screen ask its parent to rebuild from current state.
 */
package com.solraro.serversections;

public interface ServerSectionsScreenHost {
	void serverSections$refreshFromState();
}
