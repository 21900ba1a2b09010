/*
 * Defines a faction recruitment block that opens a menu on use and, through attemptRecruit, trades
 * inventory items for a newly spawned mob. Each instance is fixed to one faction key, one Role and
 * one or two unit types, and these choose the cost list, cooldown and spawn search radius.
 * attemptRecruit runs its checks in order: management rights, cooldown, costs, entity creation and
 * a free spawn spot. Costs are taken and the cooldown is set only after the mob has been added to
 * the level, so a failure at any step charges nothing.
 */
package com.daltabex.armamentosantiguedad.block;

import com.daltabex.armamentosantiguedad.menu.RecruitmentMenu;
import com.daltabex.armamentosantiguedad.world.VillageLeadershipSavedData;
import com.daltabex.armamentosantiguedad.world.VillageMissionSavedData;
import com.daltabex.armamentosantiguedad.world.entity.RecruitableEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.network.NetworkHooks;

public final class RecruitmentStationBlock extends Block {
    /**
     * Each role carries a key and a cooldown in ticks. The key builds the tooltip translation key,
     * and the cooldown is applied after a standard recruit (40 ticks is two seconds at 20 ticks
     * per second).
     */
    public enum Role {
        TOWN_HALL("town_hall", 40),
        BARRACKS("barracks", 60),
        ARCHERY("archery", 60),
        CAVALRY("cavalry", 100);

        private final String key;

        private final int cooldownTicks;

        Role(String key, int cooldownTicks) {
            this.key = key;
            this.cooldownTicks = cooldownTicks;
        }

        public String key() {
            return key;
        }
    }

    /**
     * One requirement of a recruitment: count items of item. A list of these makes up the full
     * price.
     */
    public record Cost(Item item, int count) {}

    /**
     * Cost lists are chosen by costsFor; ELITE_COST is used only for a BARRACKS elite request.
     */
    private static final List<Cost> VILLAGER_COST = List.of(new Cost(Items.f_42616_, 3), new Cost(Items.f_42406_, 6));

    private static final List<Cost> INFANTRY_COST = List.of(new Cost(Items.f_42616_, 5), new Cost(Items.f_42416_, 4));
    private static final List<Cost> ARCHER_COST = List.of(new Cost(Items.f_42616_, 6), new Cost(Items.f_42416_, 3), new Cost(Items.f_42401_, 3));
    private static final List<Cost> CAVALRY_COST = List.of(new Cost(Items.f_42616_, 10), new Cost(Items.f_42416_, 6), new Cost(Items.f_42454_, 4));
    private static final List<Cost> ELITE_COST = List.of(new Cost(Items.f_42616_, 18), new Cost(Items.f_42416_, 8), new Cost(Items.f_42417_, 8));

    private final String factionKey;

    private final Role role;

    /**
     * Unit suppliers are resolved only at recruit time, so the EntityType is looked up when get()
     * is called, not when the block is built.
     */
    private final Supplier<? extends EntityType<? extends Mob>> standardUnit;

    /**
     * May be null; elite recruiting and the elite tooltip line are allowed only when this is set
     * and the role is BARRACKS.
     */
    @Nullable
    private final Supplier<? extends EntityType<? extends Mob>> eliteUnit;

    public RecruitmentStationBlock(BlockBehaviour.Properties properties, String factionKey, Role role, Supplier<? extends EntityType<? extends Mob>> standardUnit, @Nullable Supplier<? extends EntityType<? extends Mob>> eliteUnit) {
        super(properties);
        this.factionKey = factionKey;
        this.role = role;
        this.standardUnit = standardUnit;
        this.eliteUnit = eliteUnit;
    }

    /**
     * Opens the recruitment menu. Recruiting happens later, when attemptRecruit is called, not on
     * this click.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Off-hand clicks pass so that one use opens only one menu.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }

        // When m_5776_ is true the call stops here, and the menu is opened only on the other
        // branch.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        if (player instanceof ServerPlayer serverPlayer) {
            // The extra-data writer sends position, faction key and role, and whoever reads this
            // buffer must read the same three values in the same order.
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((containerId, inventory, menuPlayer) -> new RecruitmentMenu(containerId, inventory, pos, factionKey, role), Component.m_237110_("gui.armamentos_antiguedad.recruitment.title", Component.m_237115_("faction.armamentos_antiguedad." + factionKey))), buffer -> {
                buffer.m_130064_(pos);
                buffer.m_130070_(factionKey);
                buffer.m_130068_(role);
            });
            return InteractionResult.CONSUME;
        }

        return InteractionResult.CONSUME;
    }

    /**
     * Returns true only when a mob was added to the level; every false path sends the player an
     * action-bar message explaining why.
     */
    public boolean attemptRecruit(ServerPlayer player, BlockPos pos, boolean eliteRequested) {
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) {
            return false;
        }

        // Management rights are checked before anything else, so players without them never see
        // cost or cooldown messages.
        if (!VillageLeadershipSavedData.get(player).canManage(player, factionKey, pos)) {
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.recruitment.not_leader"), true);
            return false;
        }

        // An elite request is quietly turned into a standard one unless this is a BARRACKS station
        // with an elite unit, so other roles can never charge ELITE_COST.
        eliteRequested = eliteRequested && role == Role.BARRACKS && eliteUnit != null;
        List<Cost> costs = costs(eliteRequested);
        // Cooldown and cost checks are skipped when the player's m_150110_().f_35937_ flag is set.
        // The cooldown is tracked on m_5456_(), so all stations sharing that key share one timer.
        if (!player.m_150110_().f_35937_ && player.m_36335_().m_41519_(m_5456_())) {
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.recruitment.cooldown"), true);
            return false;
        }

        if (!player.m_150110_().f_35937_ && !hasAllCosts(player, costs)) {
            player.m_5661_(Component.m_237110_("message.armamentos_antiguedad.recruitment.missing", describeCosts(costs)), true);
            return false;
        }

        Supplier<? extends EntityType<? extends Mob>> selected = eliteRequested ? eliteUnit : standardUnit;

        // A null supplier or a null result from m_20615_ both end in the creation_failed message.
        Mob recruit = selected == null ? null : selected.get().m_20615_(serverLevel);
        if (recruit == null) {
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.recruitment.creation_failed"), true);
            return false;
        }

        // Cavalry gets the wider search and the extra headroom check in findSafeSpawn.
        BlockPos spawnPos = findSafeSpawn(serverLevel, pos, recruit, role == Role.CAVALRY);
        if (spawnPos == null) {
            // The mob was never added to the level, so it is disposed of here before returning.
            recruit.m_146870_();
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.recruitment.no_space"), true);
            return false;
        }

        // This overrides the position left by findSafeSpawn, centring the mob on the block and
        // turning it to face the player (player yaw + 180°).
        recruit.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, player.m_146908_() + 180.0F,
                0.0F);
        // Spawn finalization runs with EVENT and null extra data before markRecruited, so that
        // recruit marking comes after anything m_6518_ sets up.
        recruit.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
        if (recruit instanceof RecruitableEntity recruitable) {
            recruitable.markRecruited(player);
        }

        // If adding to the level fails, nothing has been charged yet, so the player keeps their
        // items and cooldown.
        if (!serverLevel.m_7967_(recruit)) {
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.recruitment.creation_failed"), true);
            return false;
        }

        VillageMissionSavedData.get(player).recordRecruitment(player, role == Role.TOWN_HALL);

        // Charging comes last. For example, a BARRACKS standard recruit removes 5× and 4× of its
        // items and sets a 60-tick cooldown, while an elite one removes ELITE_COST and sets 200
        // ticks.
        if (!player.m_150110_().f_35937_) {
            consumeCosts(player, costs);
            player.m_36335_().m_41524_(m_5456_(), eliteRequested ? 200 : role.cooldownTicks);
        }

        // 18 particles about one block above the mob's feet; an elite recruit also gets the lower
        // sound pitch (0.75 against 1.1).
        serverLevel.m_8767_(ParticleTypes.f_123748_, recruit.m_20185_(), recruit.m_20186_() + 1.0, recruit.m_20189_(), 18,
                0.45, 0.75, 0.45, 0.05);
        serverLevel.m_5594_(null, spawnPos, SoundEvents.f_12275_, SoundSource.BLOCKS, 0.8F, eliteRequested ? 0.75F : 1.1F);
        player.m_5661_(Component.m_237110_("message.armamentos_antiguedad.recruitment.success", recruit.m_5446_()),
                true);
        return true;
    }

    /**
     * The tooltip always shows the standard price, plus a separate elite line when elite
     * recruiting is possible here.
     */
    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(
                Component.m_237110_("tooltip.armamentos_antiguedad.recruitment.faction",
                        Component.m_237115_("faction.armamentos_antiguedad." + factionKey)).m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.armamentos_antiguedad.recruitment.role." + role.key)
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237110_("tooltip.armamentos_antiguedad.recruitment.cost", describeCosts(costs(false)))
                .m_130940_(ChatFormatting.AQUA));
        if (role == Role.BARRACKS && eliteUnit != null) {
            tooltip.add(Component.m_237110_("tooltip.armamentos_antiguedad.recruitment.elite", describeCosts(ELITE_COST))
                    .m_130940_(ChatFormatting.LIGHT_PURPLE));
        }
    }

    public List<Cost> costs(boolean eliteRequested) {
        return costsFor(role, eliteRequested);
    }

    /**
     * Static so that code holding only a Role, such as the menu, can show the same prices. The
     * switch expression has no default, so adding a Role will not compile until it gets a case
     * here.
     */
    public static List<Cost> costsFor(Role role, boolean eliteRequested) {
        if (eliteRequested && role == Role.BARRACKS) {
            return ELITE_COST;
        }

        return switch (role) {
            case TOWN_HALL -> VILLAGER_COST;
            case BARRACKS -> INFANTRY_COST;
            case ARCHERY -> ARCHER_COST;
            case CAVALRY -> CAVALRY_COST;
        };
    }

    /**
     * Checks each cost separately against the total count of its item. If two entries named the
     * same item, each would be tested alone rather than summed.
     */
    private static boolean hasAllCosts(Player player, List<Cost> costs) {
        return costs.stream().allMatch(cost -> player.m_150109_().m_18947_(cost.item()) >= cost.count());
    }

    /**
     * Removes items slot by slot from slot 0 upward. For example, for a cost of 5 with 3 in slot 0
     * and 10 in slot 4, it takes 3 then 2. It assumes hasAllCosts passed, and any shortfall is
     * simply left unremoved.
     */
    private static void consumeCosts(Player player, List<Cost> costs) {
        for (Cost cost : costs) {
            int remaining = cost.count();
            for (int slot = 0; slot < player.m_150109_().m_6643_() && remaining > 0; slot++) {
                ItemStack stack = player.m_150109_().m_8020_(slot);
                if (stack.m_150930_(cost.item())) {
                    int removed = Math.min(remaining, stack.m_41613_());
                    stack.m_41774_(removed);
                    remaining -= removed;
                }
            }
        }
        // Called once after all removals rather than per slot.
        player.m_150109_().m_6596_();
    }

    /**
     * Builds text such as "5× A + 4× B" from the list order, with " + " only between entries; an
     * empty list gives an empty component.
     */
    private static Component describeCosts(List<Cost> costs) {
        MutableComponent result = Component.m_237119_();
        for (int index = 0; index < costs.size(); index++) {
            Cost cost = costs.get(index);
            if (index > 0) {
                result.m_7220_(Component.m_237113_(" + "));
            }
            result.m_7220_(Component.m_237113_(cost.count() + "× "));
            result.m_7220_(cost.item().m_41466_());
        }
        return result;
    }

    /**
     * Returns the first candidate that passes every check, or null. It also moves recruit to each
     * tested spot, so the caller must set the final position itself.
     */
    @Nullable
    private static BlockPos findSafeSpawn(ServerLevel level, BlockPos stationPos, Mob recruit, boolean cavalry) {
        List<BlockPos> candidates = new ArrayList<>();
        // Radius 3 gives 7×7−1 = 48 positions per layer (144 in all); radius 14 gives 29×29−1 =
        // 840 per layer (2520 in all).
        int radius = cavalry ? 14 : 3;
        for (int dy : new int[] {0, 1, -1}) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // The station's own column is skipped at every height.
                    if (dx == 0 && dz == 0) {
                        continue;
                    }
                    candidates.add(stationPos.m_7918_(dx, dy, dz));
                }
            }
        }
        // Candidates are ordered by ascending m_123331_ value against the station, so the first
        // match found is the nearest by that measure.
        candidates.sort(Comparator.comparingDouble(position -> position.m_123331_(stationPos)));

        for (BlockPos candidate : candidates) {
            // Positions failing the m_6857_() check are never used.
            if (!level.m_6857_().m_61937_(candidate)) {
                continue;
            }
            BlockPos floorPos = candidate.m_7495_();
            // The block below must pass m_60783_ on its upper face, so mobs are not placed over
            // gaps.
            if (!(level.m_8055_(floorPos).m_60783_(level, floorPos, Direction.UP))) {
                continue;
            }
            // The candidate block and the one above it must both have empty collision shapes for
            // this mob, which gives two blocks of headroom.
            if (!level.m_8055_(candidate).m_60742_(level, candidate, CollisionContext.m_82750_(recruit)).m_83281_()
                    || !level.m_8055_(candidate.m_7494_()).m_60742_(level, candidate.m_7494_(), CollisionContext.m_82750_(recruit))
                            .m_83281_()) {
                continue;
            }
            // The mob is moved here so that the m_45786_ and m_45756_ checks test its real
            // bounding box at this spot.
            recruit.m_7678_(candidate.m_123341_() + 0.5, candidate.m_123342_(), candidate.m_123343_() + 0.5, 0.0F, 0.0F);
            if (!level.m_45786_(recruit)) {
                continue;
            }
            // Cavalry must also pass the m_45756_ check on a box widened by 0.45 on each
            // horizontal side and raised 1.3 on top, leaving room for a mounted rider.
            if (cavalry && !level.m_45756_(recruit, recruit.m_20191_().m_82377_(0.45, 0.0, 0.45).m_82363_(0.0, 1.3, 0.0))) {
                continue;
            }
            return candidate.m_7949_();
        }
        return null;
    }

    public String factionKey() {
        return factionKey;
    }

    public Role role() {
        return role;
    }
}
