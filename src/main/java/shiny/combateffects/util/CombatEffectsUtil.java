package shiny.combateffects.util;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class CombatEffectsUtil {
    // Approximate world position of the hand holding a charging item, offset sideways by hand and along the look direction
    public static class_243 getChargingHandPos(class_1309 entity, float distance, boolean mainHand, boolean usingTrident){
        class_243 dir;
        if (usingTrident){
            dir = entity.method_5631(0, entity.method_43078()).method_1020(entity.method_5663().method_1021(0.75));
        }
        else
            dir = entity.method_5663();
        // Hand offset is 0.35 left or right, rotated by negated yaw converted from degrees to
        // radians, then scaled by 0.8, giving 0.28 sideways.
        class_243 result = new class_243(mainHand ? -0.35 : 0.35, 0, 0).method_1024(-entity.method_36454() * (float) Math.PI / 180F).method_1021(0.8);
        // Height is eye height plus 0.25 with a trident or minus 0.15 otherwise, added to the
        // direction scaled by distance.
        result = result.method_1019(dir.method_1021(distance).method_1031(0,entity.method_18381(entity.method_18376()) + (usingTrident ? 0.25 : -0.15), 0));
        return result;
    }
    // Converts the origin of a camera-relative matrix into absolute world coordinates
    public static class_243 transformToWorld(Matrix4f matrix, class_4184 camera){
        // With w set to 1 the translation applies, so this yields the matrix origin.
        Vector4f localPos = new Vector4f(0, 0, 0, 1);
        matrix.transform(localPos);
        class_243 cameraPos = camera.method_19326();
        return new class_243(cameraPos.field_1352 + localPos.x(), cameraPos.field_1351 + localPos.y(), cameraPos.field_1350 + localPos.z());
    }
}
