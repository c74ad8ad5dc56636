/*
 * Tests the LuckyPaws mod against an in-memory server and world. Each test gives the player Alex
 * 100 wolves in a 20 by 5 grid, makes the server current, drives the mod's tick handler through
 * the Forge bus or directly, then checks the item entities in the world and Alex's chat. One check
 * is expected every 1200 END ticks.
 */
package com.velnevex.luckypaws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// The loading test runs first, alone on the static bus. 100 dogs make a check without finds all but impossible.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LuckyPawsTest {
    private static final TickEvent.ServerTickEvent START = new TickEvent.ServerTickEvent(TickEvent.Phase.START);
    private static final TickEvent.ServerTickEvent END = new TickEvent.ServerTickEvent(TickEvent.Phase.END);

    /**
     * JUnit makes a new instance per test, so world, player and chat start fresh; only the static
     * bus and current server carry over.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerWorld world = new ServerWorld();
    private final ServerPlayerEntity alex = new ServerPlayerEntity(world, "Alex", 0, 64, 0);

    @BeforeEach
    void startServer() {
        server.func_184103_al().func_181057_v().add(alex);
        for (int i = 0; i < 100; i++) {
            // i 47 gives Dog7,2 at x 7, z 2; the first test rebuilds this name from a drop's
            // position.
            wolf("Dog" + i % 20 + "," + i / 20, i % 20, i / 20, alex);
        }
        ServerLifecycleHooks.setCurrentServer(server);
    }

    private WolfEntity wolf(String name, double x, double z, ServerPlayerEntity owner) {
        WolfEntity wolf = new WolfEntity(world, name, x, 64, z);
        wolf.owner = owner;
        world.entities.add(wolf);
        return wolf;
    }

    private List<ItemEntity> drops(Item item) {
        return world.entities.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast)
            .filter(drop -> item == null || drop.stack.item == item).collect(Collectors.toList());
    }

    private static void checks(LuckyPaws mod, int count) {
        // count times 1200 END events, sent straight to the handler: 70 checks are 84000 ticks.
        for (int tick = 0; tick < count * 1200; tick++) {
            mod.onServerTick(END);
        }
    }

    @Test
    @Order(1)
    void loadedModDropsFindsAtDogsAndTellsTheOwner() {
        // Not kept, so the test relies on the constructor registering the mod on EVENT_BUS.
        new LuckyPaws();
        for (int tick = 0; tick < 1200; tick++) {
            MinecraftForge.EVENT_BUS.post(START);
            MinecraftForge.EVENT_BUS.post(END);
        }
        List<ItemEntity> drops = drops(null);
        assertFalse(drops.isEmpty());
        assertEquals(drops.size(), alex.chat.size());
        for (int i = 0; i < drops.size(); i++) {
            ItemEntity drop = drops.get(i);
            // 0.5 above the wolves' y of 64; 10 is the delay ItemEntity.func_174869_p sets.
            assertEquals(64.5, drop.y);
            assertEquals(10, drop.pickupDelay);
            // The int casts truncate, so a drop must lie within one block past its dog's x and z.
            assertEquals("[Dog] Dog" + (int) drop.x + "," + (int) drop.z + " found an item: " + drop.stack.item.name + "!", alex.chat.get(i));
        }
    }

    @Test
    void onlyEndPhasesCountAndACheckWithoutServerWaitsAFullInterval() {
        LuckyPaws mod = new LuckyPaws();
        ServerLifecycleHooks.setCurrentServer(null);
        checks(mod, 1);
        ServerLifecycleHooks.setCurrentServer(server);
        // Starts at 1: 1199 ENDs follow the server-less check, with STARTs between them that must
        // not count, so nothing drops yet.
        for (int tick = 1; tick < 1200; tick++) {
            mod.onServerTick(START);
            mod.onServerTick(END);
        }
        assertTrue(drops(null).isEmpty());
        mod.onServerTick(END);
        assertFalse(drops(null).isEmpty());
    }

    @Test
    void wildOthersDeadSittingAndFarWolvesFindNothing() {
        // All five stand at z -5, off the grid's z 0 to 4, so a drop below z 0 would be theirs.
        wolf("Wild", 1, -5, null);
        wolf("Bob's", 2, -5, new ServerPlayerEntity(world, "Bob", 1000, 64, 0));
        wolf("Dead", 3, -5, alex).alive = false;
        wolf("Sitting", 4, -5, alex).sitting = true;
        wolf("Far", 22, -5, alex);
        checks(new LuckyPaws(), 70);
        assertTrue(drops(null).stream().allMatch(drop -> drop.z >= 0));
    }

    @Test
    void rollIsWeightedAndCountsStayInBounds() {
        checks(new LuckyPaws(), 100);
        int weight20 = drops(Items.field_151103_aS).size();
        int weight1 = drops(Items.field_151166_bC).size();
        // The bound of 5 to 1 leaves room for chance in 100 checks.
        assertTrue(weight20 > 5 * weight1, weight20 + " against " + weight1);
        // Sorted and deduplicated, the counts must be exactly 1 to 4, each seen, none outside.
        assertEquals("[1, 2, 3, 4]", drops(Items.field_151055_y).stream().map(drop -> drop.stack.count)
            .collect(Collectors.toCollection(TreeSet::new)).toString());
    }
}
