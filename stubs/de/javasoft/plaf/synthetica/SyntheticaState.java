/*
 * Stand-in for the component state type of the commercial Synthetica library, which no public
 * registry serves. This project only passes it through a painter signature.
 */
package de.javasoft.plaf.synthetica;

public class SyntheticaState {
}
