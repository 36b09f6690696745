/*
 * Text particle that draws a rounded number, such as the damage amounts LivingEntityMixin spawns,
 * using the text renderer instead of a sprite. The constructor rounds the value and copies the
 * colour. method_3070 lowers field_3841 over the last steps of life. method_65198 builds a
 * camera-relative transform, writes the text and restores the matrix stack.
 */
package shiny.combateffects.particle;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_7833;

import org.joml.Vector3f;

import shiny.combateffects.CombatEffects;
import shiny.combateffects.particle.effect.NumberParticleEffect;

public class NumberParticle extends class_703 {
    private final float number;

    public NumberParticle(class_638 world, double x, double y, double z, NumberParticleEffect parameters) {
        super(world, x, y, z);
        // field_3847 is 20 plus method_43048(20) on field_3840, and the fade in method_3070 counts
        // down against it.
        this.field_3847 = 20 + this.field_3840.method_43048(20);
        this.field_3869 = 0.05F;
        // Stored rounded to two decimals, so the text shows at most two decimal places; for
        // example, 1.456 becomes 1.46.
        this.number = this.round(parameters.value());
        Vector3f color = parameters.color();
        this.field_3861 = color.x;
        this.field_3842 = color.y;
        this.field_3859 = color.z;
    }

    @Override
    public void method_3070() {
        super.method_3070();

        // The fade covers the last nine steps: with 9 steps left, field_3841 is 0.9, and with 1
        // left it is 0.1.
        if (this.field_3847 - this.field_3866 <= 9) {
            this.field_3841 = ((this.field_3847 - this.field_3866) * 0.1F);
        }
    }

    /**
     * Left empty; the text is drawn in method_65198.
     */
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickProgress) {
    }

    public void method_65198(class_4587 matrices, class_4597 vertexConsumers, class_4184 camera, float tickProgress) {
        // Combines the previous and current coordinates by tickProgress, then makes the result
        // relative to the camera.
        class_243 position = new class_243(this.field_3858, this.field_3838, this.field_3856).method_35590(new class_243(this.field_3874, this.field_3854, this.field_3871), tickProgress).method_1020(camera.method_19326());
        class_327 textRenderer = class_310.method_1551().field_1772;
        String number;

        // Whole values drop the decimal part: 4.0 prints as 4, while 4.5 prints as 4.5.
        if (this.number == (int) this.number) {
            number = String.valueOf((int) this.number);
        } else {
            number = String.valueOf(this.number);
        }

        // method_22903 here and method_22909 at the end bracket all the transforms below; they
        // must stay paired.
        matrices.method_22903();
        matrices.method_61958(position);
        matrices.method_22907(camera.method_23767());
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F));
        matrices.method_22907(class_7833.field_40718.rotation((float) Math.PI));
        // Shifts the text by minus the string length over 3.5 before scaling; for example, 3
        // characters move it by about -0.86.
        matrices.method_46416(-number.length() / 3.5F, 0.1F, 0.0F);
        matrices.method_22905(0.03F, 0.03F, 0.03F);
        // The float constructor of java.awt.Color throws IllegalArgumentException for any part
        // outside 0 to 1, so the colour and field_3841 must stay in that range.
        textRenderer.method_27522(class_2561.method_43470(number).method_27694(style -> style.method_27704(CombatEffects.id("number"))), textRenderer.method_1727(number), 0.0F, new Color(this.field_3861, this.field_3842, this.field_3859, this.field_3841).getRGB(), false, matrices.method_23760().method_23761(), vertexConsumers, class_327.class_6415.field_33993, 0, 15728880);
        matrices.method_22909();
    }

    public class_3999 method_18122() {
        return class_3999.field_17831;
    }

    public static class Factory implements class_707<NumberParticleEffect> {
        /**
         * The sprite provider argument is not used.
         */
        public Factory(class_4002 spriteProvider) {
        }

        @Override
        public class_703 method_3090(NumberParticleEffect parameters, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new NumberParticle(clientWorld, x, y, z, parameters);
        }
    }

    /**
     * BigDecimal.valueOf widens the float to a double, and HALF_UP rounds it at two places, so
     * 0.125 gives 0.13.
     */
    public float round(float value) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.floatValue();
    }
}
