/*
 * Bootstraps the accessories plugin and answers its /eac command. On enable it stores a static
 * instance, starts Metrics, registers the ten accessory listeners plus Listen, merges config
 * defaults, hands the loaded config to Item and schedules an update check. onCommand dispatches on
 * argument count and first word to reload, help, give, viewing a player's nine stored accessory
 * slots, or a cheat inventory holding every item. contains scans those same nine slots for a
 * named, marked accessory. Item.config must be assigned before any Item builder runs, which both
 * onEnable and reload do.
 */
package me.selledor.ieaccessories;

import java.io.IOException;
import java.util.Arrays;

import me.selledor.ieaccessories.iea.Apple;
import me.selledor.ieaccessories.iea.ChickenFeather;
import me.selledor.ieaccessories.iea.CreeperHead;
import me.selledor.ieaccessories.iea.GoldenApple;
import me.selledor.ieaccessories.iea.GoldenSkull;
import me.selledor.ieaccessories.iea.Magnet;
import me.selledor.ieaccessories.iea.MilkBucket;
import me.selledor.ieaccessories.iea.TeddyBear;
import me.selledor.ieaccessories.iea.TurtleShell;
import me.selledor.ieaccessories.iea.WitherSkull;
import me.selledor.ieaccessories.org.mcstats.Metrics;
import me.selledor.ieaccessories.util.FItem;
import me.selledor.ieaccessories.util.FNumber;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class iEAccessories extends JavaPlugin {
	/**
	 * Set in onEnable; getInstance returns null until the plugin has been enabled.
	 */
	static iEAccessories instance = null;
	
	public static iEAccessories getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		
		// A failing Metrics start only prints the stack trace, and enabling carries on.
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		    e.printStackTrace();
		}
		
		// Each listener is registered with this plugin as its owner.
		Bukkit.getPluginManager().registerEvents(new Apple(), this);
		Bukkit.getPluginManager().registerEvents(new CreeperHead(), this);
	    Bukkit.getPluginManager().registerEvents(new ChickenFeather(), this);
        Bukkit.getPluginManager().registerEvents(new GoldenApple(), this);
        Bukkit.getPluginManager().registerEvents(new GoldenSkull(), this);
        Bukkit.getPluginManager().registerEvents(new Magnet(), this);
        Bukkit.getPluginManager().registerEvents(new MilkBucket(), this);
        Bukkit.getPluginManager().registerEvents(new TeddyBear(), this);
        Bukkit.getPluginManager().registerEvents(new TurtleShell(), this);
        Bukkit.getPluginManager().registerEvents(new WitherSkull(), this);
        
        Bukkit.getPluginManager().registerEvents(new Listen(), this);
        
        // Defaults cover the enable flag, name and lore for all ten accessories, but dropchance
        // has defaults for only seven: none for GoldenApple, Magnet or TurtleShell. Names and lore
        // carry § colour codes.
        getConfig().options().configuration().addDefault("Apple.enable", true);
        getConfig().options().configuration().addDefault("ChickenFeather.enable", true);
        getConfig().options().configuration().addDefault("CreeperHead.enable", true);
        getConfig().options().configuration().addDefault("GoldenApple.enable", true);
        getConfig().options().configuration().addDefault("GoldenSkull.enable", true);
        getConfig().options().configuration().addDefault("Magnet.enable", true);
        getConfig().options().configuration().addDefault("MilkBucket.enable", true);
        getConfig().options().configuration().addDefault("TeddyBear.enable", true);
        getConfig().options().configuration().addDefault("TurtleShell.enable", true);
        getConfig().options().configuration().addDefault("WitherSkull.enable", true);
        getConfig().options().configuration().addDefault("Apple.dropchance", 0.1D);
        getConfig().options().configuration().addDefault("CreeperHead.dropchance", 0.1D);
        getConfig().options().configuration().addDefault("ChickenFeather.dropchance", 1.0D);
        getConfig().options().configuration().addDefault("GoldenSkull.dropchance", 0.1D);
        getConfig().options().configuration().addDefault("MilkBucket.dropchance", 0.1D);
        getConfig().options().configuration().addDefault("TeddyBear.dropchance", 0.1D);
        getConfig().options().configuration().addDefault("WitherSkull.dropchance", 1.0D);
        getConfig().options().configuration().addDefault("Apple.name", "§5Apple");
        getConfig().options().configuration().addDefault("ChickenFeather.name", "§5Chicken Feather");
        getConfig().options().configuration().addDefault("CreeperHead.name", "§5Creeper Head");
        getConfig().options().configuration().addDefault("GoldenApple.name", "§5Golden Apple");
        getConfig().options().configuration().addDefault("GoldenSkull.name", "§5Golden Skull");
        getConfig().options().configuration().addDefault("Magnet.name", "§5Magnet");
        getConfig().options().configuration().addDefault("MilkBucket.name", "§5Milk Bucket");
        getConfig().options().configuration().addDefault("TeddyBear.name", "§5Teddy Bear");
        getConfig().options().configuration().addDefault("TurtleShell.name", "§5Turtle Shell");
        getConfig().options().configuration().addDefault("WitherSkull.name", "§5Wither Skull");
        getConfig().options().configuration().addDefault("Apple.lore", Arrays.asList(new String [] {"§fEat food automatically"}));
        getConfig().options().configuration().addDefault("ChickenFeather.lore", Arrays.asList(new String [] {"§fReduce fall damage by half"}));
        getConfig().options().configuration().addDefault("CreeperHead.lore", Arrays.asList(new String [] {"§fSpawn a tnt when you death"}));
        getConfig().options().configuration().addDefault("GoldenApple.lore", Arrays.asList(new String [] {"§fSave you from death"}));
        getConfig().options().configuration().addDefault("GoldenSkull.lore", Arrays.asList(new String [] {"§fSkeleton become friendly"}));
        getConfig().options().configuration().addDefault("Magnet.lore", Arrays.asList(new String [] {"§fSneak to attract nearby item"}));
        getConfig().options().configuration().addDefault("MilkBucket.lore", Arrays.asList(new String [] {"§fRemove a harmful effect when attacked"}));
        getConfig().options().configuration().addDefault("TeddyBear.lore", Arrays.asList(new String [] {"§fBaby zombie become friendly"}));
        getConfig().options().configuration().addDefault("TurtleShell.lore", Arrays.asList(new String [] {"§fReduce damage by 10%"}));
        getConfig().options().configuration().addDefault("WitherSkull.lore", Arrays.asList(new String [] {"§fGrants immunity to fire"}));
        // copyDefaults(true) fills in any key missing from the loaded file, and saveConfig writes
        // the merged result back to disk. Existing user values are kept while new keys appear in
        // the file.
        getConfig().options().copyDefaults(true);
	    saveConfig();
	    // Item reads names and lore through this static reference, so it is assigned only after
	    // the defaults have been merged.
	    Item.config = getConfig();
	    
	    // The update check runs off the main thread, 60 ticks after enabling.
	    new BukkitRunnable() {
            @Override
            public void run() {
                new UpdateChecker().startUpdateCheck();
            }
        }.runTaskLaterAsynchronously(this, 60);
	}
	
	/**
	 * Every branch is a separate if rather than else-if, so each check is tested in turn. With one
	 * argument, the reload, help and player-only cheat checks are all evaluated, though only one
	 * can match a given word. The method returns true in every case, so Bukkit never prints a
	 * usage message.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only the exact label eac is handled; any other label goes straight to return true.
		if (label.equals("eac")) {
			
			if (args.length == 1) {
				if (args[0].equals("reload")) {
					// Non-player senders such as the console pass without a check, while players
					// need op or ieac.cheat. An unauthorised player gets no reply.
					if (!(sender instanceof Player) || (sender.isOp() || sender.hasPermission("ieac.cheat"))) {
						// reloadConfig re-reads the file into a new configuration object, so
						// Item.config is replaced too; otherwise Item would keep reading the old
						// object.
						reloadConfig();
						saveConfig();
						Item.config = getConfig();
						sender.sendMessage("[§ciEAccessories§f] §aReloaded configuration!");
					}
				}
			}
			
			if (args.length == 1) {
				if (args[0].equals("help")) {
					// One random colour digit from FNumber is reused for all four help lines, so
					// they share a colour.
					int r = FNumber.randomInt(0, 9);
					sender.sendMessage("§" + r + "/eac§f: Open accessories inventory");
					sender.sendMessage("§" + r + "/eac cheat§f: Open accessories cheat inventory");
					sender.sendMessage("§" + r + "/eac reload§f: Reload configuration");
					sender.sendMessage("§" + r + "/eac give <player> <accessories>§f: Give player item");
				}
			}
			
			if (args.length == 3) {
				// give uses the same sender rule as reload, but with the ieac.give permission.
				if (args[0].equals("give") && (!(sender instanceof Player) || (sender.isOp() || sender.hasPermission("ieac.give")))) {
					Player target = Bukkit.getPlayer(args[1]);
					if (target != null) {
						ItemStack item = null;
						// Names match case-insensitively, so MAGNET or magnet both select
						// Item.magnet(). An unrecognised name leaves item null, and the list of
						// valid names is sent instead.
						if (args[2].equalsIgnoreCase("apple")) item = Item.apple();
						if (args[2].equalsIgnoreCase("chickenfeather")) item = Item.chickenfeather();
						if (args[2].equalsIgnoreCase("creeperhead")) item = Item.creeperhead();
						if (args[2].equalsIgnoreCase("goldenapple")) item = Item.goldenapple();
						if (args[2].equalsIgnoreCase("goldenskull")) item = Item.goldenskull();
						if (args[2].equalsIgnoreCase("magnet")) item = Item.magnet();
						if (args[2].equalsIgnoreCase("milkbucket")) item = Item.milkbucket();
						if (args[2].equalsIgnoreCase("teddybear")) item = Item.teddybear();
						if (args[2].equalsIgnoreCase("turtleshell")) item = Item.turtleshell();
						if (args[2].equalsIgnoreCase("witherskull")) item = Item.witherskull();
						if (item == null) {
							sender.sendMessage("§2Items available:");
							sender.sendMessage("§7Apple");
							sender.sendMessage("§7ChickenFeather, CreeperHead");
							sender.sendMessage("§7GoldenApple, GoldenSkull");
							sender.sendMessage("§7Magnet, MilkBucket");
							sender.sendMessage("§7TeddyBear, TurtleShell");
							sender.sendMessage("§7WitherSkull");
						}
						else {
							// addItem places the stack in the target's first free or matching
							// slot.
							target.getInventory().addItem(item);
							sender.sendMessage("[§ciEAccessories§f] §aItem added!");
						}
					}
					else {
						sender.sendMessage("[§ciEAccessories§f] §cPlayer §f" + args[1] + "§c is not online!");
					}
				}
			}
			
			// Everything below opens an inventory view, so it requires a Player sender; the
			// console gets no reply from these branches.
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length == 0) {
					// The config exposed by Inv holds the player's stored stacks under the keys
					// "1" through "9". Each is added in key order to a fresh 9-slot view.
					Inv accessories = new Inv(p);
					Inventory inv = Bukkit.createInventory(null, 9, "§6Accessories");
					for (int loop = 1; loop <= 9; loop++) {
						inv.addItem(accessories.config.getItemStack(loop + ""));
					}
					p.openInventory(inv);
				}
				
				if (args.length == 2) {
					if (args[0].equals("open")) {
						Player target = Bukkit.getPlayer(args[1]);
						if (target != null) {
							Inv accessories = new Inv(target);
							// The grey §7Accessories title differs from the gold title of the
							// owner's own view.
							Inventory inv = Bukkit.createInventory(null, 9, "§7Accessories");
							for (int loop = 1; loop <= 9; loop++) {
								inv.addItem(accessories.config.getItemStack(loop + ""));
							}
							p.openInventory(inv);
						}
					}
				}
				
				if (args.length == 1) {
					// cheat and its short form c need op or ieac.cheat; anyone else sees nothing.
					if ((args[0].equals("cheat") || args[0].equals("c")) && (p.isOp() || p.hasPermission("ieac.cheat"))) {
						// The ten items go into the first free slots in this order, starting from
						// slot 0 of the empty inventory.
						Inventory inv = Bukkit.createInventory(null, 54, "§6Accessories Items");
						inv.addItem(Item.apple());
						inv.addItem(Item.chickenfeather());
						inv.addItem(Item.creeperhead());
						inv.addItem(Item.goldenapple());
						inv.addItem(Item.goldenskull());
						inv.addItem(Item.magnet());
						inv.addItem(Item.milkbucket());
						inv.addItem(Item.teddybear());
						inv.addItem(Item.turtleshell());
						inv.addItem(Item.witherskull());
						// Slot 53 is the last index of a 54-slot inventory. The Durability enchant
						// adds an enchant glint to the Refresh record.
						inv.setItem(53, new FItem(Material.GREEN_RECORD).setName("§fRefresh").addEnchant(Enchantment.DURABILITY, 1).toItemStack());
						p.openInventory(inv);
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Returns true if any stored slot 1 to 9 holds an item whose display name equals name exactly
	 * and whose lore contains the marker line §0§kiEAc. A renamed item without that marker does
	 * not count. For example, contains(p, "§5Magnet") matches a default-named magnet built with
	 * the marker. Air (type id 0) and items lacking a name or lore are skipped before their meta
	 * is compared.
	 */
	public boolean contains(Player p, String name) {
		Inv accessories = new Inv(p);
		for (int loop = 1; loop <= 9; loop++) {
			ItemStack item = accessories.config.getItemStack(loop + "");
			if (item != null && item.getTypeId() != 0 && item.getItemMeta().hasDisplayName() && item.getItemMeta().hasLore()) {
				if (item.getItemMeta().getDisplayName().equals(name) && item.getItemMeta().getLore().contains("§0§kiEAc"))
				return true;
			}
		}
		// No slot matched, which includes the case where all nine slots are empty.
		return false;
	}
}
