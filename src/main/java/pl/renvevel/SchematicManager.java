/*
 * Builds a new island in the plugin's world from WorldEdit schematics. The island overload
 * computes the centre of the island's grid cell and pastes the named schematic there through the
 * file-based overload. It then scans the whole cell from top to bottom, turning an ender portal
 * frame into the spawn point and refilling chests from config lists. After that it lays an
 * optional pathway around the cell border, either from pathway.schematic or from config blocks. If
 * no frame was found, it searches upward for a spot with room to stand.
 */
package pl.renvevel;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.schematic.SchematicFormat;
import com.sk89q.worldedit.world.DataException;
import com.sk89q.worldedit.world.storage.InvalidFormatException;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

import pl.renvevel.entity.SimpleIslandV6;

public class SchematicManager {

	/**
	 * Pastes a schematic in to the world
	 * @param world The world for the schematic
	 * @param file File to paste
	 * @param at Location to paste the schematic
	 */
	public static void pasteSchematic(World world, File file, Location at) {

		Vector v = new Vector(at.getBlockX(), at.getBlockY(), at.getBlockZ());

		// The format is detected from the file itself. A missing or unrecognised file yields null,
		// so nothing is pasted and the method returns as though it had finished.
		SchematicFormat schematic = SchematicFormat.getFormat(file);
		if (schematic == null) {
			System.err.println("Schematic " + file + " is missing or of unknown format");
			return;
		}
		// The second argument is this session's change limit. Set this high, a whole island
		// schematic is not cut short by MaxChangedBlocksException.
		EditSession es = new EditSession(new BukkitWorld(world), 999999999);

		// Load and paste failures are only printed and the method returns normally, so the caller
		// cannot tell a failed paste from a successful one.
		try {
			CuboidClipboard cc = schematic.load(file);
			// With noAir false the schematic's air blocks are written too, which clears whatever
			// occupied that space.
			cc.paste(es, v, false);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DataException e) {
			e.printStackTrace();
		} catch (MaxChangedBlocksException e) {
			
			e.printStackTrace();
		}
	}
        
        /**
         * Does nothing unless both the player and the world from getRenveVel are present. sName
         * selects both schematics/<sName>.schematic in the data folder and the <sName>-items
         * config list used for chests.
         */
        public static void pasteSchematic(RenveVel plugin, Player player, SimpleIslandV6 island, String sName) throws InvalidFormatException {

		// The world to work on.
		World world = plugin.getRenveVel();
		
		// If player and world is loaded lets begin!
		if (player != null && world != null) {
			
                    // Block on which the schematic is pasted.
                    int x = island.getX() * Config.ISLE_SIZE + Config.ISLE_SIZE / 2;
                    // Islands sit on a grid of ISLE_SIZE-wide cells. With ISLE_SIZE 100 and island
                    // X 3, the paste x is 300 + 50 = 350, the cell centre, and y is one block
                    // below ISLE_HEIGHT.
                    int y = Config.ISLE_HEIGHT - 1;
                    int z = island.getZ() * Config.ISLE_SIZE + Config.ISLE_SIZE / 2;

                    // Get file and paste schematic.
                    plugin.debug("Starting schematic '"+sName+"' paste");

                    // If this file is absent, the paste only logs and returns, yet the scan below
                    // still runs over whatever the cell already holds.
                    File schemaFile = new File(plugin.getDataFolder() + "/schematics/"+sName+".schematic");
                    plugin.debug("File: "+schemaFile.toString());
                    Location loc = new Location(world, x, y, z);
                    plugin.debug("Paste at: "+loc.toString());
                    
                    SchematicManager.pasteSchematic(world, schemaFile, loc);

                    // Variables to get spawn block and clear item chests.
                    int xx = island.getX() * Config.ISLE_SIZE;
                    // xx and zz are the cell's minimum corner, and xend and zend are its exclusive
                    // far edges, so in the example above the cell spans x 300 to 399.
                    int zz = island.getZ() * Config.ISLE_SIZE;
                    
                    int xend = xx + Config.ISLE_SIZE;
                    int zend = zz + Config.ISLE_SIZE;
                    
                    boolean spawnBlock = false;

                    // Clear spawn block and set spawn in it.
                    // Set Chest contents if option enabled
                    for (int y_operate = 256; y_operate > 0; y_operate--)
                            for (int x_operate = xx; x_operate < xx + Config.ISLE_SIZE; x_operate++)
                                    for (int z_operate = zz; z_operate < zz + Config.ISLE_SIZE; z_operate++) {
                                            
                                            // The scan covers y from 256 down to 1 over every
                                            // column of the cell. When several frames exist, each
                                            // one teleports the player and overwrites the
                                            // location, so the last frame reached, on the lowest
                                            // layer holding frames, decides the spawn.
                                            Block block = world.getBlockAt(x_operate, y_operate, z_operate);

                                            if (block != null && block.getTypeId() == Material.ENDER_PORTAL_FRAME.getId()) {
                                                    // The frame is removed so the spawn is an open
                                                    // block. The spawn is stored on the island that
                                                    // getPlayerIsland returns for this player, not on
                                                    // the island argument.
                                                    block.setType(Material.AIR);
                                                    player.teleport(block.getLocation());
                                                    plugin.getPlayerIsland(player).setLocation(block.getLocation());
                                                    spawnBlock = true;
                                                    if(Config.SET_HOME)
                                                        player.performCommand("sethome");
                                            }

                                            // Chest
                                            if (plugin.getConfig().getBoolean("use-config-items", false) && block != null && block.getType() == Material.CHEST) {
                                                plugin.debug("Chest found!");
                                                
                                                 // Each entry reads "MATERIAL amount" or "MATERIAL
                                                 // amount durability", separated by single spaces;
                                                 // for example, "WOOL 5 14" gives five wool with
                                                 // durability 14.
                                                 List<String> item_list = plugin.getConfig().getStringList(sName+"-items");
                                                InventoryHolder holder = (InventoryHolder) block.getState();

                                                // These continues skip only this block, so the chest
                                                // keeps its schematic contents when the list is
                                                // missing or empty.
                                                if(holder == null) { plugin.debug("Holder null"); continue; }
                                                
                                                if(item_list == null || item_list.isEmpty()) { plugin.debug("Item list empty!"); continue; }
                                                plugin.debug("Inserting items");
                                                // The chest is emptied first, so the list replaces
                                                // what the schematic put there rather than adding to
                                                // it.
                                                holder.getInventory().clear();
                                                    
                                                    for(String line : item_list) {
                                                        String[] dat = line.split(" ");
                                                        // Entries with the wrong token count, or with a name
                                                        // that Material.getMaterial does not know, are
                                                        // skipped silently.
                                                        if(dat.length != 2 && dat.length != 3) continue;
                                                        Material material = Material.getMaterial(dat[0]);
                                                        if(material == null) continue;
                                                        ItemStack it = new ItemStack(material);
                                                        
                                                        if(it == null) continue;
                                                        
                                                        // A non-numeric amount or durability throws
                                                        // NumberFormatException, which leaves the method and
                                                        // skips the pathway and the fallback spawn.
                                                        it.setAmount(Integer.valueOf(dat[1]));
                                                        if(dat.length == 3)
                                                            it.setDurability(Short.valueOf(dat[2]));
                                                        
                                                        holder.getInventory().addItem(it);
                                                    }
                                            }
                                            
                                    }
                    //Make pathway:
                    int pw = plugin.getConfig().getInt("pathway.width");
                    // getInt returns 0 when pathway.width is unset, which disables the pathway.
                    if(pw > 0) {
                        plugin.debug("Pathway enabled with width : "+pw);
                        int py = plugin.getConfig().getInt("pathway.height", 150);
                        String pc = plugin.getConfig().getString("pathway.block", "44");
                        byte bd = 0;
                        // This STEP default is replaced in both branches below, so the block
                        // always comes from pathway.block or its "44" default.
                        int bi = Material.STEP.getId();
                        
                        // The block is "id" or "id:data", e.g. "44:2" gives id 44 and data 2, and 44
                        // when unset. Data must fit a byte.
                        if(pc.contains(":")) {
                            String[] dat = pc.split(":");
                            bi = Integer.valueOf(dat[0]);
                            bd = Byte.valueOf(dat[1]);
                        }else {
                            bi = Integer.valueOf(pc);
                        }
                        
                        File pFile = new File(plugin.getDataFolder() + "/schematics/pathway.schematic");
                        
                        // Without pathway.schematic, strips pw blocks wide are laid at height py
                        // along all four cell edges. With ISLE_SIZE 100 and pw 3, these are rows 0
                        // to 2 and 97 to 99 from the corner, and the corners are set twice.
                        if(!pFile.exists()) {
                            plugin.debug("Making config based pathway");
                            for (int xp = xx; xp < xend; xp++) {
                                for (int wi = zz; wi < zz+pw; wi++) {
                                    Block block = world.getBlockAt(xp, py, wi);

                                    // Physics is off, so blocks placed in mid-air do not fall or
                                    // update their neighbours.
                                    block.setTypeIdAndData(bi, bd, false);
                                } 

                                for (int wi = zend-pw; wi < zend; wi++) {
                                    Block block = world.getBlockAt(xp, py, wi);
                                    block.setTypeIdAndData(bi, bd, false);
                                }
                            }

                            for (int zp = zz; zp < zend; zp++)
                            {
                               for (int wi = xx; wi < xx+pw; wi++) {
                                   Block block = world.getBlockAt(wi, py, zp);
                                   block.setTypeIdAndData(bi, bd, false);
                               }

                               for (int wi = xend-pw; wi < xend; wi++) {
                                   Block block = world.getBlockAt(wi, py, zp);
                                   block.setTypeIdAndData(bi, bd, false);
                               }
                            }
                        }else {
                            plugin.debug("Using schematic for pathway");
                            // The pathway schematic is anchored at the cell's minimum corner at
                            // height py, not at the centre as the island is.
                            SchematicManager.pasteSchematic(plugin.getRenveVel(), pFile, new Location(plugin.getRenveVel(), xx, py, zz));
                        }
                    }else{
                        plugin.debug("Pathway disabled");
                    }
                    
                    // Without a spawn block, the island location is set on the lowest free spot above ground.
                    if (!spawnBlock) {

                            plugin.getLogger().warning("WARNING! Schematic doesnt have spawn point. (BlockId: " + Material.ENDER_PORTAL_FRAME.getId() + ")");

                            spawnSearch:
                            for (int y_operate = 0; y_operate < 255; y_operate++)
                                    for (int x_operate = xx; x_operate < xx + Config.ISLE_SIZE; x_operate++)
                                            for (int z_operate = zz; z_operate < zz + Config.ISLE_SIZE; z_operate++) {
                                                    // The search goes layer by layer from y 0 to 254, so
                                                    // the first hit is the lowest standing spot. Any
                                                    // non-air block other than lava or cactus counts as
                                                    // ground, water included.
                                                    Block b1 = world.getBlockAt(x_operate, y_operate, z_operate);
                                                    Block b2 = world.getBlockAt(x_operate, y_operate + 1, z_operate);
                                                    Block b3 = world.getBlockAt(x_operate, y_operate + 2, z_operate);

                                                    Material b1t = b1.getType();
                                                    if (b1t != Material.AIR && b1t != Material.STATIONARY_LAVA && b1t != Material.LAVA && b1t != Material.CACTUS)
                                                    {
                                                            if (b2.getType() == Material.AIR && b3.getType() == Material.AIR)
                                                            {
                                                                    // The stored location is the lower of the two air
                                                                    // blocks. Unlike a frame spawn, the player is not
                                                                    // teleported, and if no spot exists the location
                                                                    // stays as it was.
                                                                    island.setLocation(b2.getLocation());
                                                                    break spawnSearch;
                                                            }
                                                    }
                                            }
                    }
                    
                    plugin.debug("Finished schematic paste");
		}
	}
}
