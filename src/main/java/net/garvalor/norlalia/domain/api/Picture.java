/*
 * Groups four public, mutable String fields; expired_date is kept as plain text.
 */
package net.garvalor.norlalia.domain.api;

public class Picture {
	public String hash;
	public String name;
	public String url;
	public String expired_date;
}
