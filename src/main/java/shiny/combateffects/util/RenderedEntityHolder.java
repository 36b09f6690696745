/*
 * Lets callers read and replace an attached class_1309 entity reference.
 */
package shiny.combateffects.util;

import net.minecraft.class_1309;

public interface RenderedEntityHolder {
    class_1309 getEntity();
    void setEntity(class_1309 entity);
}
