/*
 * Lists session start sources; sessionStart sends the chosen constant's mValue as the payload's
 * source.
 */
package com.jalromex.popjam.server.new_structure.requests.eventing;

public enum SessionStartSourceTaxonomy
{
	NOTIFICATION("notification"), OPEN_APP("open app"), WEB_HOOK("web hook");

	public final String mValue;

	SessionStartSourceTaxonomy(String value)
	{
		this.mValue = value;
	}
}
