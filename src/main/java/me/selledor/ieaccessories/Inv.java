/*
 * Keeps one player's accessory slots in a YAML file named after the player's UUID under
 * plugins/iEAccessories/player, with keys "1" to "9" each holding an ItemStack. The constructor
 * loads that file and, if it does not exist yet, writes nine AIR entries.
 */
package me.selledor.ieaccessories;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Inv {
	//variables
	String name = "none";
	File file;
	public FileConfiguration config;

	//constructor
	public Inv(Player p){
		name = p.getUniqueId().toString();
		file = new File("plugins/iEAccessories/player", name + ".yml");
		try {
			config = YamlConfiguration.loadConfiguration(file);
		}catch (Exception e) {
			
		}
		if(exists() == false)
			setupDefaults();
	}

	/**
	 * Reloads config from disk before checking, so any change to config that has not been saved is
	 * lost whenever this runs.
	 */
	public boolean exists(){
		file = new File("plugins/iEAccessories/player", name + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		if(!file.exists()){
			return false;
		}
		return true;
	}

	public void setupDefaults() {
		file = new File("plugins/iEAccessories/player", name + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		if (exists() == false) {
			for (int i = 1; i <= 9; i++) {
				config.set(i + "", new ItemStack(Material.AIR));
			}
			save();
		}else{
			return;
		}
	}

	public void save() {
		try {config.save(file);}catch (IOException e) {}
	}

	/**
	 * Clears slot i by storing AIR under its key and writes the file at once; i is not
	 * range-checked.
	 */
	public void delete(int i){
		config.set(i + "", new ItemStack(Material.AIR));
		save();
	}

}
