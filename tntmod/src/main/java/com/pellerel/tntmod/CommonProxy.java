package com.pellerel.tntmod;

/**
 * Server-side proxy. A dedicated server has no renderers, so registerRenders does nothing here;
 * ClientProxy overrides it.
 */
public class CommonProxy {
	public void registerRenders() {
	}
}
