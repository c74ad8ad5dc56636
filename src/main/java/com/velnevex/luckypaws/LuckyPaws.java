/*
 * Drops random items beside wolves near each player on a fixed timer. The tick handler counts the
 * END phases of server ticks in an instance counter. Every CHECK_INTERVAL_TICKS of them it visits
 * each player on the server and collects the wolves in a box around that player that pass a
 * player-specific filter. Each collected wolf then gets a percentage roll. A win draws a stack
 * from the weighted table through getRandomLoot, spawns it above the wolf, messages the player,
 * and plays a sound and particles at the wolf.
 */
package com.velnevex.luckypaws;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("luckypaws")
public class LuckyPaws {

    private static final Logger LOGGER = LogManager.getLogger();

    // How often to check (in ticks) — 1200 ticks = 60 seconds
    private static final int CHECK_INTERVAL_TICKS = 1200;

    // Chance out of 100 that a dog finds something each check
    // 20 = 20% chance = roughly once every ~5 minutes per dog
    private static final int FIND_CHANCE_PERCENT = 20;

    /**
     * One generator feeds both the per-wolf find roll and the loot and count rolls in
     * getRandomLoot.
     */
    private final Random random = new Random();
    /**
     * Reset to 0 whenever a check runs, so checks are spaced by exactly CHECK_INTERVAL_TICKS END
     * phases, whatever happens during the check.
     */
    private int tickCounter = 0;

    // Ordered, weighted loot table. Higher weight → more common.
    // Each entry: item, min count, max count, weight
    private static final List<LootEntry> LOOT_TABLE = new ArrayList<>();

    static {
        // Each entry's chance is its weight over the sum of all weights, which is 193 here. This
        // entry (weight 20) is picked about 10.4% of the time, and a weight-1 entry about 0.5%.
        LOOT_TABLE.add(new LootEntry(Items.field_151103_aS,   1, 3, 20));
        LOOT_TABLE.add(new LootEntry(Items.field_151055_y,    1, 4, 18));
        LOOT_TABLE.add(new LootEntry(Items.field_151078_bh,   1, 2, 15));
        LOOT_TABLE.add(new LootEntry(Items.field_151007_F,    1, 2, 14));
        LOOT_TABLE.add(new LootEntry(Items.field_151008_G,    1, 3, 14));
        LOOT_TABLE.add(new LootEntry(Items.field_151014_N,    1, 4, 12));
        LOOT_TABLE.add(new LootEntry(Items.field_151116_aA,   1, 2, 12));
        LOOT_TABLE.add(new LootEntry(Items.field_179555_bs,   1, 2, 10));
        LOOT_TABLE.add(new LootEntry(Items.field_151145_ak,   1, 2, 10));
        LOOT_TABLE.add(new LootEntry(Items.field_151070_bp,   1, 1,  8));
        LOOT_TABLE.add(new LootEntry(Items.field_191525_da,   1, 3,  7));
        LOOT_TABLE.add(new LootEntry(Items.field_151074_bl,   1, 2,  6));
        LOOT_TABLE.add(new LootEntry(Items.field_151044_h,    1, 2,  6));
        LOOT_TABLE.add(new LootEntry(Items.field_151082_bd,   1, 1,  5));
        LOOT_TABLE.add(new LootEntry(Items.field_151147_al,   1, 1,  5));
        LOOT_TABLE.add(new LootEntry(Items.field_151076_bf,   1, 1,  5));
        LOOT_TABLE.add(new LootEntry(Items.field_179558_bo,   1, 1,  5));
        LOOT_TABLE.add(new LootEntry(Items.field_151123_aH,   1, 1,  4));
        LOOT_TABLE.add(new LootEntry(Items.field_151016_H,    1, 1,  4));
        LOOT_TABLE.add(new LootEntry(Items.field_151032_g,    1, 3,  4));
        LOOT_TABLE.add(new LootEntry(Items.field_151042_j,    1, 1,  3));
        LOOT_TABLE.add(new LootEntry(Items.field_151043_k,    1, 1,  2));
        LOOT_TABLE.add(new LootEntry(Items.field_151166_bC,   1, 1,  1));
        LOOT_TABLE.add(new LootEntry(Items.field_151045_i,    1, 1,  1));
        LOOT_TABLE.add(new LootEntry(Items.field_151079_bi,   1, 1,  1));
        LOOT_TABLE.add(new LootEntry(Items.field_151057_cb,   1, 1,  1));
    }

    /**
     * Static initializers run in textual order, so the summing block below runs only after the
     * table above is filled. If it ran first, totalWeight would stay 0 and random.nextInt(0) would
     * throw.
     */
    private static int totalWeight;

    static {
        for (LootEntry entry : LOOT_TABLE) {
            totalWeight += entry.weight;
        }
    }

    public LuckyPaws() {
        // Register this class to receive Forge events
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("Lucky Paws loaded! Your dogs will now find items for you!");
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // We only care about the END phase of the tick cycle
        if (event.phase != TickEvent.Phase.END) return;

        // Counting only END phases, the counter reaches 1200 on the 1200th one, passes the check,
        // and returns to 0, so the next check comes 1200 END phases later.
        tickCounter++;
        if (tickCounter < CHECK_INTERVAL_TICKS) return;
        tickCounter = 0;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // The counter has already been reset, so a tick with no server skips the whole interval
        // rather than retrying on the next tick.
        if (server == null) return;

        for (ServerPlayerEntity player : server.func_184103_al().func_181057_v()) {
            // The world this player is in
            ServerWorld serverWorld = player.func_71121_q();

            // Search box: the player's bounding box grown by 20 blocks
            AxisAlignedBB searchArea = player.func_174813_aQ().func_186662_g(20.0D);

            // The list is built separately for each player. A wolf near two players is handled
            // only for the player whose checks it passes, including the one that takes that player
            // as its argument.
            List<WolfEntity> wolves = serverWorld.func_175647_a(
                WolfEntity.class,
                searchArea,
                wolf -> wolf.func_70909_n()
                    && wolf.func_152114_e(player)
                    && wolf.func_70089_S()
                    && !wolf.func_233685_eM_()
            );

            for (WolfEntity wolf : wolves) {
                // nextInt(100) yields 0 to 99, and values 0 to 19 count as a find, so each wolf is
                // rolled independently on every check.
                if (random.nextInt(100) < FIND_CHANCE_PERCENT) {
                    ItemStack loot = getRandomLoot();
                    String itemName = loot.func_200301_q().getString();
                    String wolfName = wolf.func_200200_C_().getString();

                    // Drop the item :)
                    ItemEntity itemEntity = new ItemEntity(
                        serverWorld,
                        wolf.func_226277_ct_(), wolf.func_226278_cu_() + 0.5, wolf.func_226281_cx_(),
                        loot
                    );
                    itemEntity.func_174869_p();
                    serverWorld.func_217376_c(itemEntity);

                    // Tell the owner what was found
                    player.func_145747_a(
                        new StringTextComponent("")
                            .func_230529_a_(new StringTextComponent("[Dog] ").func_240699_a_(TextFormatting.GOLD))
                            .func_230529_a_(new StringTextComponent(wolfName).func_240699_a_(TextFormatting.YELLOW))
                            .func_230529_a_(new StringTextComponent(" found an item: ").func_240699_a_(TextFormatting.GREEN))
                            .func_230529_a_(new StringTextComponent(itemName).func_240699_a_(TextFormatting.AQUA))
                            .func_230529_a_(new StringTextComponent("!").func_240699_a_(TextFormatting.GREEN)),
                        Util.field_240973_b_
                    );

                    // Play a satisfying little sound
                    serverWorld.func_184148_a(
                        null,
                        wolf.func_226277_ct_(), wolf.func_226278_cu_(), wolf.func_226281_cx_(),
                        SoundEvents.field_187857_gE,
                        SoundCategory.NEUTRAL,
                        1.0F, 1.2F
                    );

                    // A puff of particles over the dog
                    serverWorld.func_195598_a(
                        ParticleTypes.field_197632_y,
                        wolf.func_226277_ct_(), wolf.func_226278_cu_() + 0.8, wolf.func_226281_cx_(),
                        8, 0.4, 0.3, 0.4, 0.0
                    );

                    LOGGER.debug("{}'s wolf '{}' found: {}", player.func_200200_C_().getString(),
                        wolfName, itemName);
                }
            }
        }
    }

    /**
     * Rolls once on the weighted loot table and returns the chosen item.
     */
    private ItemStack getRandomLoot() {
        // roll falls in [0, 193). Walking the table, cumulative is 20 after the first entry and 38
        // after the second, so rolls 0 to 19 pick the first entry, 20 to 37 the second, and 192
        // the last.
        int roll = random.nextInt(totalWeight);
        int cumulative = 0;

        for (LootEntry entry : LOOT_TABLE) {
            cumulative += entry.weight;
            if (roll < cumulative) {
                // nextInt's bound is the inclusive range size. With min 1 and max 3 that is
                // nextInt(3), giving counts of 1, 2 or 3. maxCount must not be below minCount, or
                // nextInt throws on a non-positive bound.
                int count = entry.minCount + random.nextInt(entry.maxCount - entry.minCount + 1);
                return new ItemStack(entry.item, count);
            }
        }

        // Fallback if the roll matched no entry
        return new ItemStack(Items.field_151103_aS, 1);
    }

    // A single entry in the loot table
    private static class LootEntry {
        /**
         * Entries are read in list order by getRandomLoot, so each weight only sets the width of
         * that entry's slice of the cumulative range.
         */
        final Item item;
        final int minCount;
        final int maxCount;
        final int weight;

        LootEntry(Item item, int minCount, int maxCount, int weight) {
            this.item = item;
            this.minCount = minCount;
            this.maxCount = maxCount;
            this.weight = weight;
        }
    }
}
