/*
 * Carries one public, mutable String field, name, with no checks.
 */
package net.garvalor.norlalia.domain.api;

public class Author {
	public String name;
}
