package me.selledor.ieaccessories.util;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class FVec {

	// The vector from one location to another
	public static Vector caculateV2L(Location from, Location to) {
		return new Vector(to.getX() - from.getX(), to.getY() - from.getY(), to.getZ() - from.getZ());
	}
}
