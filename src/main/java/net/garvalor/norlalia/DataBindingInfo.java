/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package net.garvalor.norlalia;

public class DataBindingInfo {}
