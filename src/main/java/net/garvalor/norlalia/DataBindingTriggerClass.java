/*
 * Declares an empty public class that holds no fields, constructors or methods.
 */
package net.garvalor.norlalia;

public class DataBindingTriggerClass {
}
