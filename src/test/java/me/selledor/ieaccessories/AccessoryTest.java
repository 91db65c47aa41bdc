/*
 * Checks each accessory by firing the events the plugin listens to and comparing the outcome for
 * the holder, Steve, with Alex's. Helpers spawn mobs beside Steve, fire damage events with an
 * optional armour share, collect and clear dropped items, and judge friendliness from a hit and a
 * targeting event fired together. Drop chances and enable flags go through configure, which saves
 * and reloads, so they must be set before the events they affect.
 */
package me.selledor.ieaccessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.selledor.ieaccessories.util.FItem;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

// Steve holds the accessory under test, Alex holds nothing
public class AccessoryTest extends ServerTest {
	private Player alex;

	@Before
	public void joinAlex() {
		alex = Bukkit.join("Alex");
	}

	/**
	 * Spawning in Steve's world matters because drops reads only that world's entities.
	 */
	private <T extends Entity> T spawn(Class<T> type) {
		return steve.getWorld().spawn(steve.getLocation(), type);
	}

	// The names of the items lying in the world, which is then cleared of them
	private List<String> drops() {
		List<String> names = new ArrayList<String>();
		for (Entity en : steve.getWorld().getEntities())
			if (en instanceof org.bukkit.entity.Item) names.add(((org.bukkit.entity.Item) en).getItemStack().getItemMeta().getDisplayName());
		// Removing the items lets a later call in the same test count only new drops, which
		// mobsDropTheirAccessories relies on when it kills several mobs in turn.
		steve.getWorld().getEntities().removeIf(en -> en instanceof org.bukkit.entity.Item);
		return names;
	}

	private List<String> dropsOf(LivingEntity mob) {
		fire(new EntityDeathEvent(mob));
		return drops();
	}

	private EntityDamageEvent damage(Player p, DamageCause cause, double amount) {
		return damage(p, cause, amount, 0);
	}

	// armour: the share of the damage that the player's armour takes off
	private EntityDamageEvent damage(Player p, DamageCause cause, double amount, double armour) {
		EntityDamageEvent e = new EntityDamageEvent(p, cause, amount, armour);
		fire(e);
		return e;
	}

	// Whether the mob may neither hurt nor target the player
	private boolean friendly(LivingEntity mob, Player p) {
		EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(mob, p, DamageCause.ENTITY_ATTACK, 2);
		EntityTargetLivingEntityEvent target = new EntityTargetLivingEntityEvent(mob, p);
		fire(hit);
		fire(target);
		// Both events must agree, so a handler that blocks hits but not targeting, or the reverse,
		// fails the test.
		assertEquals(hit.isCancelled(), target.isCancelled());
		return hit.isCancelled();
	}

	@Test
	public void mobsDropTheirAccessories() {
		// A drop chance of 100 for every mob-dropped accessory lets each assertion expect an exact
		// list.
		for (String a : new String[] {"ChickenFeather", "CreeperHead", "GoldenSkull", "MilkBucket", "TeddyBear", "WitherSkull"})
			configure(a + ".dropchance", 100);
		assertEquals(Arrays.asList("§5Chicken Feather"), dropsOf(spawn(Chicken.class)));
		assertEquals(Arrays.asList("§5Creeper Head"), dropsOf(spawn(Creeper.class)));
		assertEquals(Arrays.asList("§5Golden Skull"), dropsOf(spawn(Skeleton.class)));
		assertEquals(Arrays.asList("§5Milk Bucket"), dropsOf(spawn(Cow.class)));
		// A wither skeleton is expected to give both the skeleton's Golden Skull and its own
		// Wither Skull, in that order.
		assertEquals(Arrays.asList("§5Golden Skull", "§5Wither Skull"), dropsOf(spawn(WitherSkeleton.class)));
		Zombie zombie = spawn(Zombie.class);
		assertEquals(Collections.emptyList(), dropsOf(zombie));
		// The same zombie, once a baby, drops the Teddy Bear it did not drop as an adult.
		zombie.setBaby(true);
		assertEquals(Arrays.asList("§5Teddy Bear"), dropsOf(zombie));
	}

	@Test
	public void appleFeedsItsHolderFromTheirInventoryAndDropsFromLeaves() {
		hold(steve, Item.apple());
		for (Player p : new Player[] {steve, alex}) {
			p.setFoodLevel(10);
			p.getInventory().addItem(new ItemStack(Material.BREAD, 2, (short) 0));
			// Food falling from 10 to 9 is the trigger: Steve is expected to eat both breads from
			// his inventory up to 20 with saturation above 5, while Alex stays at 10.
			fire(new FoodLevelChangeEvent(p, 9));
		}
		assertEquals(20, steve.getFoodLevel());
		assertNull(steve.getInventory().getItem(0));
		assertTrue(steve.getSaturation() > 5);
		assertEquals(10, alex.getFoodLevel());
		steve.setFoodLevel(15);
		steve.getInventory().addItem(new ItemStack(Material.BREAD));
		PlayerItemConsumeEvent eat = new PlayerItemConsumeEvent(steve, new ItemStack(Material.BREAD));
		fire(eat);
		// Eating bread at 15 is expected to be cancelled while food still ends at 20.
		assertTrue(eat.isCancelled());
		assertEquals(20, steve.getFoodLevel());
		configure("Apple.dropchance", 100);
		fire(new BlockBreakEvent(new Block(Material.LEAVES_2, steve.getLocation()), steve));
		// Of these two breaks, each by a different player on a different leaf type, exactly one
		// Apple is expected.
		fire(new BlockBreakEvent(new Block(Material.LEAVES, steve.getLocation()), alex));
		assertEquals(Arrays.asList("§5Apple"), drops());
	}

	@Test
	public void chickenFeatherHalvesFallDamage() {
		hold(steve, Item.chickenfeather());
		// Worked numbers: fall damage 8 halves to 4; with armour taking half, 8 becomes 4 and then
		// a final 2.
		assertEquals(4, damage(steve, DamageCause.FALL, 8).getFinalDamage(), 0);
		assertEquals(2, damage(steve, DamageCause.FALL, 8, 0.5).getFinalDamage(), 0);
		assertEquals(8, damage(alex, DamageCause.FALL, 8).getFinalDamage(), 0);
	}

	@Test
	public void creeperHeadLeavesACountingDownTntWhereItsHolderDies() throws Exception {
		hold(steve, Item.creeperhead());
		// Alex dies first, without the accessory, so the single TNT found below must be Steve's.
		fire(new PlayerDeathEvent(alex));
		fire(new PlayerDeathEvent(steve));
		List<TNTPrimed> tnts = new ArrayList<TNTPrimed>();
		for (Entity en : steve.getWorld().getEntities())
			if (en instanceof TNTPrimed) tnts.add((TNTPrimed) en);
		assertEquals(1, tnts.size());
		// 200 fuse ticks are 10 seconds at Minecraft's 20 ticks per second, matching the §c§l10
		// name.
		assertEquals(200, tnts.get(0).getFuseTicks());
		assertEquals("§c§l10", tnts.get(0).getCustomName());
		// The death uses up the Creeper Head.
		assertFalse(iEAccessories.getInstance().contains(steve, "§5Creeper Head"));
		// After 1.5 seconds the name is expected to read 9, so the label counts down about once a
		// second.
		Thread.sleep(1500);
		assertEquals("§c§l9", tnts.get(0).getCustomName());
	}

	@Test
	public void goldenAppleSavesItsHolderFromDeath() {
		hold(steve, Item.goldenapple());
		// 30 fall damage is treated as lethal: the hit is cancelled, health set to 1, Regeneration
		// and Absorption given in that order, and the Golden Apple used up.
		EntityDamageEvent lethal = damage(steve, DamageCause.FALL, 30);
		assertTrue(lethal.isCancelled());
		assertEquals(1, steve.getHealth(), 0);
		List<PotionEffectType> effects = new ArrayList<PotionEffectType>();
		for (PotionEffect pe : steve.getActivePotionEffects()) effects.add(pe.getType());
		assertEquals(Arrays.asList(PotionEffectType.REGENERATION, PotionEffectType.ABSORPTION), effects);
		assertFalse(iEAccessories.getInstance().contains(steve, "§5Golden Apple"));
		assertFalse(damage(alex, DamageCause.FALL, 30).isCancelled());
	}

	@Test
	public void goldenSkullMakesSkeletonsFriendly() {
		hold(steve, Item.goldenskull());
		Skeleton skeleton = spawn(Skeleton.class);
		assertTrue(friendly(skeleton, steve));
		assertFalse(friendly(skeleton, alex));
	}

	@Test
	public void magnetPullsNearbyItemsWhenItsHolderStartsSneaking() {
		hold(steve, Item.magnet());
		org.bukkit.entity.Item near = steve.getWorld().dropItemNaturally(steve.getLocation().add(5, 0, 0), new ItemStack(Material.BREAD));
		org.bukkit.entity.Item far = steve.getWorld().dropItemNaturally(steve.getLocation().add(20, 0, 0), new ItemStack(Material.BREAD));
		fire(new PlayerToggleSneakEvent(alex));
		assertEquals(0, near.getVelocity().getX(), 0);
		fire(new PlayerToggleSneakEvent(steve));
		// Worked numbers: the near item lies 5 blocks east of Steve, so its expected X velocity of
		// -2.5 is half the -5 offset back toward him, with 0.5 upward, while the item 20 blocks
		// away is left still.
		assertEquals(-2.5, near.getVelocity().getX(), 1e-9);
		assertEquals(0.5, near.getVelocity().getY(), 1e-9);
		assertEquals(0, far.getVelocity().getX(), 0);
	}

	@Test
	public void milkBucketRemovesAHarmfulEffectWhenItsHolderIsHit() {
		hold(steve, Item.milkbucket());
		Zombie zombie = spawn(Zombie.class);
		for (Player p : new Player[] {steve, alex}) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 1));
			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 1));
			// Each player carries Poison and Regeneration when hit; Steve is expected to lose only
			// Poison, Alex to keep both.
			fire(new EntityDamageByEntityEvent(zombie, p, DamageCause.ENTITY_ATTACK, 2));
		}
		assertEquals(1, steve.getActivePotionEffects().size());
		assertEquals(PotionEffectType.REGENERATION, steve.getActivePotionEffects().iterator().next().getType());
		assertEquals(2, alex.getActivePotionEffects().size());
	}

	@Test
	public void teddyBearMakesBabyZombiesFriendly() {
		hold(steve, Item.teddybear());
		Zombie zombie = spawn(Zombie.class);
		assertFalse(friendly(zombie, steve));
		zombie.setBaby(true);
		assertTrue(friendly(zombie, steve));
		assertFalse(friendly(zombie, alex));
	}

	@Test
	public void turtleShellCutsDamageByATenth() {
		hold(steve, Item.turtleshell());
		assertEquals(9, damage(steve, DamageCause.FALL, 10).getFinalDamage(), 1e-9);
		// Worked numbers: 10 is cut to 9, then armour taking half leaves 4.5.
		assertEquals(4.5, damage(steve, DamageCause.ENTITY_ATTACK, 10, 0.5).getFinalDamage(), 1e-9);
		// The cut comes before the Golden Apple sees the damage: 21 becomes 18.9, not lethal at 20 health
		hold(steve, Item.turtleshell(), Item.goldenapple());
		assertFalse(damage(steve, DamageCause.FALL, 21).isCancelled());
		assertTrue(iEAccessories.getInstance().contains(steve, "§5Golden Apple"));
		assertEquals(10, damage(alex, DamageCause.FALL, 10).getFinalDamage(), 0);
	}

	@Test
	public void witherSkullStopsFireDamage() {
		hold(steve, Item.witherskull());
		// Fire, burning and lava are each cancelled for Steve, but a fall is not, and Alex's lava
		// damage goes through.
		for (DamageCause fire : new DamageCause[] {DamageCause.FIRE, DamageCause.FIRE_TICK, DamageCause.LAVA})
			assertTrue(damage(steve, fire, 2).isCancelled());
		assertFalse(damage(steve, DamageCause.FALL, 2).isCancelled());
		assertFalse(damage(alex, DamageCause.LAVA, 2).isCancelled());
	}

	@Test
	public void aDisabledAccessoryDoesNothing() {
		hold(steve, Item.turtleshell());
		configure("TurtleShell.enable", false);
		assertEquals(10, damage(steve, DamageCause.FALL, 10).getFinalDamage(), 0);
	}

	@Test
	public void accessoriesCannotBePlacedEatenOrCrafted() {
		BlockPlaceEvent place = new BlockPlaceEvent(Item.magnet());
		// A magnet copy renamed §5Log is expected to be placeable, so the place check does not
		// treat it as an accessory.
		BlockPlaceEvent placeLog = new BlockPlaceEvent(new FItem(Item.magnet()).setName("§5Log").toItemStack());
		PlayerItemConsumeEvent eat = new PlayerItemConsumeEvent(steve, Item.apple());
		// A craft is expected to be cancelled when an accessory is among its ingredients, and
		// allowed with a plain feather alone.
		CraftItemEvent craft = new CraftItemEvent(new CraftingInventory(null, Item.chickenfeather(), new ItemStack(Material.FEATHER)));
		CraftItemEvent plainCraft = new CraftItemEvent(new CraftingInventory(null, new ItemStack(Material.FEATHER)));
		for (org.bukkit.event.Event e : new org.bukkit.event.Event[] {place, placeLog, eat, craft, plainCraft}) fire(e);
		assertTrue(place.isCancelled());
		assertFalse(placeLog.isCancelled());
		assertTrue(eat.isCancelled());
		assertTrue(craft.isCancelled());
		assertFalse(plainCraft.isCancelled());
	}
}
