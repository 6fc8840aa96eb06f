/*
 * Declares an empty public class that has no fields, methods or behavior.
 */
package jcp.gogogopromo.anime.renew;

public class DataBindingTriggerClass {
}
