/*
 * Tracks a planned building placed from a named structure template. Before confirmation, each
 * server tick keeps a ghost outline of block-display entities and a particle border around the
 * template's bounding box. Once the owner confirms, the nearest builder villager of the owner's
 * faction and recruitment is walked to the site. Within 4 blocks, it places one horizontal layer
 * every 10 ticks from bottom to top. After the top layer, the construction is recorded for the
 * owner and the site block is removed. Nothing ticks until configure has set a template name.
 */
package com.daltabex.armamentosantiguedad.block.entity;

import com.daltabex.armamentosantiguedad.registry.ModBlockEntities;
import com.daltabex.armamentosantiguedad.world.BuildingCatalog;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Display;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public final class ConstructionSiteBlockEntity extends BlockEntity {
    /**
     * Only this player can confirm the site, and the finished building is credited to them.
     */
    private UUID owner;
    /**
     * This is null until confirm picks a villager and again after onSiteRemoved.
     */
    private UUID builder;
    private String faction = "";
    private String buildingKind = "";
    private String templateName = "";
    private Direction facing = Direction.SOUTH;
    private boolean confirmed;
    /**
     * This counter is not saved, so the 10- and 100-tick cadences restart after a reload.
     */
    private int ticks;
    /**
     * The value -1 means no layer has been placed yet. It is raised before each placement, so the
     * first layer is offset 0 above the box's bottom.
     */
    private int builtLayer = -1;
    /**
     * These UUIDs are saved so that clearGhosts can still find the display entities after a
     * reload. An empty list makes an unconfirmed site spawn a fresh outline.
     */
    private final List<UUID> ghostEntities = new ArrayList<>();
    /**
     * The cache is valid only while cachedTemplateName matches templateName.
     */
    @Nullable private transient StructureTemplate cachedTemplate;
    private transient String cachedTemplateName = "";

    public ConstructionSiteBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CONSTRUCTION_SITE.get(), pos, state);
    }

    /**
     * The template cache is dropped so the next tick loads the new name. The confirmation and
     * layer progress are left as they are.
     */
    public void configure(UUID owner, String faction, BuildingCatalog building, String templateName, Direction facing) {
        this.owner = owner;
        this.faction = faction;
        this.buildingKind = building.name();
        this.templateName = templateName;
        this.facing = facing;
        cachedTemplate = null;
        cachedTemplateName = "";
        m_6596_();
    }

    public void confirm(net.minecraft.server.level.ServerPlayer player) {
        // Confirmation is ignored unless the caller is the owner, the site is still unconfirmed
        // and the block sits in a server level.
        if (owner == null || !owner.equals(player.m_20148_()) || confirmed || !(f_58857_ instanceof net.minecraft.server.level.ServerLevel level)) {
            return;
        }

        // The one-block box is inflated to about 129 × 49 × 129 blocks around the site.
        final net.minecraft.world.phys.AABB area = new net.minecraft.world.phys.AABB(f_58858_).m_82377_(64.0, 24.0, 64.0);
        CivilizationVillagerEntity selected = null;
        for (CivilizationVillagerEntity villager : level.m_6443_(CivilizationVillagerEntity.class, area,
                v -> v.getFactionKey().equals(faction) && owner.equals(v.getRecruiterUuid())
                        && v.getWorkRole() == CivilizationVillagerEntity.WorkRole.BUILDER)) {
            // Candidates are ranked by squared distance to the block's corner coordinates, and the
            // smallest one wins.
            if (selected == null || villager.m_20275_(f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_())
                    < selected.m_20275_(f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_())) {
                selected = villager;
            }
        }
        if (selected == null) {
            // Passing true shows the message above the hotbar instead of in chat.
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.construction.no_builder"), true);
            return;
        }
        builder = selected.m_20148_();
        clearGhosts();
        // Regular work is turned off until onSiteRemoved turns it back on.
        selected.setWorkEnabled(false);
        directBuilderToSite(selected);
        // The site is marked confirmed only after a builder was found and given its walk target,
        // so a failed search can be retried.
        confirmed = true;
        m_6596_();
        player.m_5661_(Component.m_237110_("message.armamentos_antiguedad.construction.confirmed", selected.m_5446_()), true);
    }

    public static void serverTick(Level rawLevel, BlockPos pos, BlockState state, ConstructionSiteBlockEntity site) {
        if (!(rawLevel instanceof net.minecraft.server.level.ServerLevel level)) {
            return;
        }
        if (site.templateName.isEmpty()) {
            return;
        }
        // The counter advances before the template lookup, so it runs even while the template is
        // missing.
        site.ticks++;

        final StructureTemplate template = site.resolveTemplate(level);
        if (template == null) {
            return;
        }

        final Rotation rotation = rotation(site.facing);
        final StructurePlaceSettings settings = new StructurePlaceSettings().m_74377_(Mirror.NONE).m_74379_(rotation);
        // The structure is anchored 3 blocks in front of the site block along its facing, rotated
        // to match.
        final BlockPos origin = pos.m_5484_(site.facing, 3);
        final BoundingBox full = template.m_74633_(settings, origin);

        if (!site.confirmed) {
            // The outline is spawned only while the list is empty. The particles are refreshed
            // every 10 ticks.
            if (site.ghostEntities.isEmpty()) {
                site.spawnGhostOutline(level, full);
            }
            if (site.ticks % 10 == 0) {
                site.previewParticles(level, full);
            }
            return;
        }

        // The site waits while no builder is assigned or the builder's entity is not loaded.
        if (site.builder == null || !(level.m_8791_(site.builder) instanceof CivilizationVillagerEntity worker)) {
            return;
        }
        // The squared distance 16 means 4 blocks from the block's horizontal center. The walk
        // order is reissued when the walk target is gone, and every 100 ticks as a fallback.
        if (worker.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5) > 16.0) {
            if (!worker.m_6274_().m_21874_(net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26370_)
                    || site.ticks % 100 == 0) {
                site.directBuilderToSite(worker);
            }
            return;
        }
        // In range, both movement memories are cleared and navigation stops, so the builder stays
        // put while layers appear.
        worker.m_6274_().m_21936_(net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26370_);
        worker.m_6274_().m_21936_(net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26326_);
        worker.m_21573_().m_26573_();
        // At most one layer is placed every 10 ticks.
        if (site.ticks % 10 != 0) {
            return;
        }

        // Place the next horizontal layer of the template.
        site.builtLayer++;
        // For example, with a box bottom of 64 and a top of 70, builtLayer 0 to 6 gives layers 64
        // to 70, which is seven placements.
        final int layerY = full.m_162396_() + site.builtLayer;
        // The bounding box clips placement to this single Y slice across the full X and Z span.
        final StructurePlaceSettings layerSettings = new StructurePlaceSettings()
                .m_74377_(Mirror.NONE)
                .m_74379_(rotation)
                .m_74381_(new BoundingBox(full.m_162395_(), layerY, full.m_162398_(), full.m_162399_(), layerY, full.m_162401_()));
        // Flag 2 sends the block changes to clients.
        template.m_230328_(level, origin, origin, layerSettings, level.f_46441_, 2);
        level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123748_,
                worker.m_20185_(), worker.m_20186_() + 1.0, worker.m_20189_(), 8, 0.4, 0.5, 0.4, 0.02);

        // Reaching the box's top Y ends the build. The completion is recorded before the site
        // block is removed.
        if (layerY >= full.m_162400_()) {
            if (site.owner != null) {
                com.daltabex.armamentosantiguedad.world.VillageMissionSavedData.get(level.m_7654_())
                        .recordConstruction(level.m_7654_(), site.owner);
            }
            level.m_7471_(pos, false);
        } else {
            // This marks the block entity changed so the advanced builtLayer is saved.
            site.m_6596_();
        }
    }

    private void directBuilderToSite(CivilizationVillagerEntity worker) {
        worker.m_6274_().m_21936_(net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26326_);
        // The walk target is the site block, at speed 0.9, and counts as reached within 2 blocks.
        worker.m_6274_().m_21879_(net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26370_,
                new net.minecraft.world.entity.ai.memory.WalkTarget(f_58858_, 0.9F, 2));
    }

    @Nullable
    private StructureTemplate resolveTemplate(net.minecraft.server.level.ServerLevel level) {
        if (cachedTemplate != null && cachedTemplateName.equals(templateName)) {
            return cachedTemplate;
        }
        cachedTemplate = level.m_215082_().m_230407_(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(
                "armamentos_antiguedad", templateName)).orElse(null);
        cachedTemplateName = templateName;
        return cachedTemplate;
    }

    private void previewParticles(net.minecraft.server.level.ServerLevel level, BoundingBox box) {
        // The step is an eighth of the span, but at least 1. For example, x from 10 to 26 gives a
        // step of 2 and points at 10, 12, …, 26.
        final int stepX = Math.max(1, (box.m_162399_() - box.m_162395_()) / 8);
        final int stepZ = Math.max(1, (box.m_162401_() - box.m_162398_()) / 8);
        for (int x = box.m_162395_(); x <= box.m_162399_(); x += stepX) {
            // Particles sit just above the bottom layer at block centers along the four edges of
            // the box.
            level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123810_,
                    x + 0.5, box.m_162396_() + 0.1, box.m_162398_() + 0.5, 1, 0.0, 0.0, 0.0, 0.0);
            level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123810_,
                    x + 0.5, box.m_162396_() + 0.1, box.m_162401_() + 0.5, 1, 0.0, 0.0, 0.0, 0.0);
        }
        for (int z = box.m_162398_(); z <= box.m_162401_(); z += stepZ) {
            level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123810_,
                    box.m_162395_() + 0.5, box.m_162396_() + 0.1, z + 0.5, 1, 0.0, 0.0, 0.0, 0.0);
            level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123810_,
                    box.m_162399_() + 0.5, box.m_162396_() + 0.1, z + 0.5, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    private void spawnGhostOutline(net.minecraft.server.level.ServerLevel level, BoundingBox box) {
        // The bottom perimeter gets a ghost every 2 blocks. The two loops both reach the corners.
        for (int x = box.m_162395_(); x <= box.m_162399_(); x += 2) {
            spawnGhost(level, x, box.m_162396_(), box.m_162398_());
            spawnGhost(level, x, box.m_162396_(), box.m_162401_());
        }
        for (int z = box.m_162398_(); z <= box.m_162401_(); z += 2) {
            spawnGhost(level, box.m_162395_(), box.m_162396_(), z);
            spawnGhost(level, box.m_162399_(), box.m_162396_(), z);
        }
        // Vertical corner posts start 2 above the bottom and rise every 2 blocks up to the top.
        for (int y = box.m_162396_() + 2; y <= box.m_162400_(); y += 2) {
            spawnGhost(level, box.m_162395_(), y, box.m_162398_());
            spawnGhost(level, box.m_162399_(), y, box.m_162398_());
            spawnGhost(level, box.m_162395_(), y, box.m_162401_());
            spawnGhost(level, box.m_162399_(), y, box.m_162401_());
        }
        // This marks the block entity changed so the new ghost UUIDs are saved.
        m_6596_();
    }

    private void spawnGhost(net.minecraft.server.level.ServerLevel level, int x, int y, int z) {
        // The factory may return null, and in that case no ghost is made.
        final Display.BlockDisplay ghost = net.minecraft.world.entity.EntityType.f_268573_.m_20615_(level);
        if (ghost == null) {
            return;
        }
        final CompoundTag displayData = new CompoundTag();
        final CompoundTag blockState = new CompoundTag();
        blockState.m_128359_("Name", "minecraft:light_blue_stained_glass");
        displayData.m_128365_("block_state", blockState);
        displayData.m_128405_("glow_color_override", 0x55D9FF);
        // The display's block state and glow color are applied by loading them from NBT.
        ghost.m_20258_(displayData);
        ghost.m_7678_(x, y, z, 0.0F, 0.0F);
        ghost.m_146915_(true);
        // A UUID is tracked only when the level accepted the entity.
        if (level.m_7967_(ghost)) {
            ghostEntities.add(ghost.m_20148_());
        }
    }

    public void clearGhosts() {
        // Only ghosts that are still loaded get discarded, but the whole list is cleared either
        // way.
        if (f_58857_ instanceof net.minecraft.server.level.ServerLevel level) {
            for (UUID id : ghostEntities) {
                if (level.m_8791_(id) != null) {
                    level.m_8791_(id).m_146870_();
                }
            }
        }
        ghostEntities.clear();
        m_6596_();
    }

    /**
     * The builder's movement memories are cleared, navigation stops and regular work is re-enabled
     * before the builder is forgotten.
     */
    public void onSiteRemoved() {
        clearGhosts();
        if (f_58857_ instanceof net.minecraft.server.level.ServerLevel level && builder != null
                && level.m_8791_(builder) instanceof CivilizationVillagerEntity worker) {
            worker.m_6274_().m_21936_(net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26370_);
            worker.m_6274_().m_21936_(net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26326_);
            worker.m_21573_().m_26573_();
            worker.setWorkEnabled(true);
        }
        builder = null;
        m_6596_();
    }

    /**
     * The template's default orientation counts as facing south. Up and down fall back to no
     * rotation.
     */
    private static Rotation rotation(Direction direction) {
        return switch (direction) {
            case SOUTH -> Rotation.NONE;
            case WEST -> Rotation.CLOCKWISE_90;
            case NORTH -> Rotation.CLOCKWISE_180;
            case EAST -> Rotation.COUNTERCLOCKWISE_90;
            default -> Rotation.NONE;
        };
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The UUID keys are written only when they are set, and loading treats a missing key as
        // null.
        if (owner != null) tag.m_128362_("Owner", owner);
        if (builder != null) tag.m_128362_("Builder", builder);
        tag.m_128359_("Faction", faction);
        tag.m_128359_("BuildingKind", buildingKind);
        tag.m_128359_("Template", templateName);
        // The facing is stored as its direction index and read back with the matching lookup.
        tag.m_128405_("Facing", facing.m_122416_());
        tag.m_128379_("Confirmed", confirmed);
        tag.m_128405_("BuiltLayer", builtLayer);
        final net.minecraft.nbt.ListTag ghosts = new net.minecraft.nbt.ListTag();
        for (UUID id : ghostEntities) {
            final CompoundTag ghost = new CompoundTag();
            ghost.m_128362_("Id", id);
            ghosts.add(ghost);
        }
        tag.m_128365_("Ghosts", ghosts);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        builder = tag.m_128403_("Builder") ? tag.m_128342_("Builder") : null;
        faction = tag.m_128461_("Faction");
        buildingKind = tag.m_128461_("BuildingKind");
        templateName = tag.m_128461_("Template");
        facing = Direction.m_122407_(tag.m_128451_("Facing"));
        confirmed = tag.m_128471_("Confirmed");
        builtLayer = tag.m_128451_("BuiltLayer");
        // The cache is reset because the loaded template name may differ.
        cachedTemplate = null;
        cachedTemplateName = "";
        ghostEntities.clear();
        // Type 10 selects compound entries, and entries without an Id are skipped.
        for (final Tag rawGhost : tag.m_128437_("Ghosts", 10)) {
            final CompoundTag ghost = (CompoundTag) rawGhost;
            if (ghost.m_128403_("Id")) {
                ghostEntities.add(ghost.m_128342_("Id"));
            }
        }
    }
}
