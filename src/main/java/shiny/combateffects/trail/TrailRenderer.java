/*
 * Draws a Trail as a camera-facing ribbon of quads into the ModRenderLayers trail layer. Each
 * stored point is raised by the data's vertical offset and widened sideways along a normal
 * perpendicular to both the segment and the view direction. Width, color and alpha are
 * interpolated by a step that is 1 at the oldest point and 0 at the newest.
 */
package shiny.combateffects.trail;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;

import shiny.combateffects.render.ModRenderLayers;

public class TrailRenderer {

    /**
     * Render a provided weapon trail
     *
     * @param startPos       The starting position of this trail.
     */
    public static void render(@Nullable class_243 startPos, class_4587 matrices, class_4597 provider,
                              Trail trail) {
        List<class_243> points = trail.getTrailPoints();
        TrailData data = trail.getData();
        boolean hasStart = startPos != null;
        // This edits the trail's own point list, not a copy, so startPos also replaces the newest
        // stored point for later ticks.
        if (hasStart) {
            points.removeLast();
            points.add(startPos);
        }
        // Fewer than two points leave no segment to draw.
        if (points.size() < 2) return;

        class_4588 vertexConsumer = provider.getBuffer(ModRenderLayers.getTrail());
        class_243 camPos = class_310.method_1551().field_1773.method_19418().method_19326();

        matrices.method_22903();

        // Translating by the negative camera position makes the world-space points
        // camera-relative. The push and pop around the loop keep this translation from leaking
        // into other renders.
        matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

        class_243 vertex1 = null, vertex2 = null;

        int count = points.size() - 1;
        for (int i = 0; i < count; i++) {
            class_243 current = points.get(i).method_1031(0, data.verticalOffset(), 0);
            class_243 next = points.get(i + 1).method_1031(0, data.verticalOffset(), 0);

            class_243 direction = next.method_1020(current).method_1029();
            class_243 dir = current.method_1020(camPos).method_1029();

            // The cross product of the segment direction and the camera-to-point direction, which
            // turns the ribbon toward the viewer.
            class_243 normal = direction.method_1036(dir).method_1029();

            float width;
            float step;

            // Example: with 5 points, count is 4, so segment i=1 starts at step 0.75 and ends at
            // step 0.5.
            step = 1 - (float) i / count;
            width = data.getWidth(step);
            class_243 a = current.method_1019(normal.method_1021(width));
            class_243 b = current.method_1020(normal.method_1021(width));

            step = 1 - (float) (i + 1) / count;
            width = data.getWidth(step);
            class_243 c = next.method_1019(normal.method_1021(width));
            class_243 d = next.method_1020(normal.method_1021(width));

            Color color = trail.getColor(1 - (float) i / count);
            // Reusing the previous segment's far edge (c, d) as this segment's near edge joins the
            // quads without gaps, even when the normal turns between segments.
            vertex(matrices, vertexConsumer, vertex1 == null ? a : vertex1, color, data.getAlpha(1 - (float) i / count));
            vertex(matrices, vertexConsumer, vertex2 == null ? b : vertex2, color, data.getAlpha(1 - (float) i / count));

            color = trail.getColor(1 - (float) (i + 1) / count);
            vertex(matrices, vertexConsumer, d, color, data.getAlpha(1 - (float) (i + 1) / count));
            vertex(matrices, vertexConsumer, c, color, data.getAlpha(1 - (float) (i + 1) / count));

            vertex1 = c;
            vertex2 = d;
        }

        matrices.method_22909();
    }

    public static void vertex(class_4587 matrices, class_4588 vertexConsumer, class_243 pos, Color color,
                              float alpha) {
        class_4587.class_4665 entry = matrices.method_23760();
        // Clamped to 0..1 before scaling, so an alpha of 0.5 becomes (int) 127.5, which is 127.
        alpha = class_3532.method_15363(alpha, 0, 1);
        vertexConsumer.method_56824(entry, (float) pos.field_1352, (float) pos.field_1351, (float) pos.field_1350)
                .method_1336(color.getRed(), color.getGreen(), color.getBlue(), (int) (alpha * 255));
    }
}
