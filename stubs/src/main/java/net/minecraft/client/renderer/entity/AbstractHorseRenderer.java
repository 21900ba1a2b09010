// Stand-in for net.minecraft.client.renderer.entity.AbstractHorseRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HorseModel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public abstract class AbstractHorseRenderer<T extends AbstractHorse, M extends HorseModel<T>> extends MobRenderer<T, M> {
    public AbstractHorseRenderer(EntityRendererProvider.Context context, M model, float scale) {
        // Ignores scale; the real renderer stores it.
        super(context, model, 0.75F);
    }
}
