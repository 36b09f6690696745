/*
 * Declares a sound class that has no members or behavior.
 */
package shiny.combateffects.sound;

public class ModSounds {
}
