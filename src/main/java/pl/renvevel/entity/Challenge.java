/*
 * Stores one challenge: an id, a description, a required item with a flag for taking it, a reward
 * item and a repeatable flag, all set once in the constructor and read only through getters.
 */
package pl.renvevel.entity;

import org.bukkit.inventory.ItemStack;

public class Challenge {
 
    private int id = 0;
    
    private String descr;
    
    //Item required from player to complete quest.
    private ItemStack req;
    private boolean reqTake = false;
    
    //Item rewarded for complete quest.
    private ItemStack rew;
    
    //Is quest repetable or not?
    private boolean rep = false;
    
    public Challenge(int _id, String _descr, ItemStack _req, boolean _take, ItemStack _rew, boolean _repe) {
        
        id = _id;
        descr = _descr;
        req = _req;
        reqTake = _take;
        rew = _rew;
        rep = _repe;
    }
    
    public int getId() { return id; }
    
    public String getDescr() { return descr; }
    
    /**
     * Returns the stored ItemStack itself, so changes made through it alter this challenge.
     */
    public ItemStack getRequiredItem() { return req; }
    public boolean takeRequiredItem() { return reqTake; }
    
    public ItemStack getRewardItem() { return rew; }
    
    public boolean isRepeatable() { return rep; }
}
