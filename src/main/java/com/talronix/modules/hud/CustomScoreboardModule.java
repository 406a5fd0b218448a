package com.talronix.modules.hud;

import com.talronix.modules.Module;
import com.talronix.util.RoundedDrawHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_332;
import net.minecraft.class_8646;
import net.minecraft.class_9013;
import net.minecraft.class_9015;

public class CustomScoreboardModule extends Module {

    public CustomScoreboardModule() {
        super("Scoreboard", "Clean minimal scoreboard display", Category.HUD);
    }

    @Override
    public void onRender(class_332 ctx, float delta) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        class_269 sb = mc.field_1687.method_8428();
        // Nothing is drawn when no objective occupies that display slot.
        class_266 obj = sb.method_1189(class_8646.field_45157);
        if (obj == null) return;

        // Collect lines
        List<Map.Entry<class_9015, Integer>> scores = new ArrayList<>();
        // An effectively final alias is needed for the lambda, because scores is reassigned below.
        List<Map.Entry<class_9015, Integer>> finalScores = scores;
        sb.method_1178().forEach(holder -> {
            class_9013 holderScore = sb.method_55430(holder, obj);
            if (holderScore != null) finalScores.add(Map.entry(holder, holderScore.method_55397()));
        });
        // Sorted by highest score first.
        scores.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        // Keeps the top 15 as a view of the sorted list.
        if (scores.size() > 15) scores = scores.subList(0, 15);

        int sw = mc.method_22683().method_4486();
        // Height covers the title plus one row per score: 15 scores give 16*10 + 10 = 170 px.
        int lineH = 10, pad = 5, w = 130, h = (scores.size() + 1) * lineH + pad * 2;
        // Pinned 4 px from the right edge and 40 px from the top.
        int x = sw - w - 4, y = 40;

        RoundedDrawHelper.drawGlassPanel(ctx, x, y, w, h, 6);

        // Title
        ctx.method_27534(mc.field_1772,
                class_2561.method_43470("§b" + obj.method_1114().getString()),
                x + w / 2, y + pad, 0xFFFFFF);

        // The first row sits one line plus 2 px below the title.
        int ty = y + pad + lineH + 2;
        for (Map.Entry<class_9015, Integer> entry : scores) {
            String name  = entry.getKey().method_5820();
            String score = String.valueOf(entry.getValue());
            ctx.method_25303(mc.field_1772, "§f" + name,  x + pad, ty, 0xFFFFFF);
            // Right-aligned using the width of the score text without its colour prefix.
            ctx.method_25303(mc.field_1772, "§a" + score,
                    x + w - pad - mc.field_1772.method_1727(score), ty, 0xFFFFFF);
            ty += lineH;
        }
    }
}
