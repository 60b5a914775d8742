/*
 * An empty type; InfoProvider's field of this type stays null.
 */
package com.renvira.system;

public class Placeholder {
}
