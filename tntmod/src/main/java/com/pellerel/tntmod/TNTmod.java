/*
 * Sets up a Forge mod of explosive blocks, their entities and one crafting item. FML calls preInit
 * first: it reads IDs, blast radii, fuses and smoothness values from a config file into public
 * static fields, builds the blocks and the item, registers them and adds crafting recipes. FML
 * then calls init, which hands rendering to the side-specific proxy, registers an event handler,
 * binds inventory models on the client and registers seventeen entity types. init relies on
 * preInit having filled and registered the static Block and Item fields. ServerStart runs once a
 * server starts.
 */
package com.pellerel.tntmod;

import com.pellerel.tntmod.blocks.BlockC4;
import com.pellerel.tntmod.blocks.BlockFireBomb;
import com.pellerel.tntmod.blocks.BlockHardenedBedrock;
import com.pellerel.tntmod.blocks.BlockMeteor;
import com.pellerel.tntmod.blocks.BlockMine;
import com.pellerel.tntmod.blocks.BlockMinerTNT;
import com.pellerel.tntmod.blocks.BlockNapalmBomb;
import com.pellerel.tntmod.entity.EntityAntimatter;
import com.pellerel.tntmod.entity.EntityBundeledProjectile;
import com.pellerel.tntmod.entity.EntityBunkerBuster;
import com.pellerel.tntmod.entity.EntityC4;
import com.pellerel.tntmod.entity.EntityFireBomb;
import com.pellerel.tntmod.entity.EntityHydrogenbomb;
import com.pellerel.tntmod.entity.EntityLavabomb;
import com.pellerel.tntmod.entity.EntityMeteor;
import com.pellerel.tntmod.entity.EntityMinerTNT;
import com.pellerel.tntmod.entity.EntityNapalmBomb;
import com.pellerel.tntmod.entity.EntityNuke;
import com.pellerel.tntmod.entity.EntityPrecisionTNT;
import com.pellerel.tntmod.entity.EntityProjectile;
import com.pellerel.tntmod.entity.EntityPropellant;
import com.pellerel.tntmod.entity.EntityScatterBomb;
import com.pellerel.tntmod.entity.EntitySupernova;
import com.pellerel.tntmod.entity.EntityTimeBomb;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * FML loads this class as the mod's entry point only when the running game version matches the
 * acceptedMinecraftVersions range; MODID is the mod's registry namespace.
 */
@Mod(modid = TNTmod.MODID, name = "TNTmod", version = "1.7.10", acceptedMinecraftVersions = "[1.9]")
public class TNTmod {
	/**
	 * Also used as the namespace prefix of every model location built in reg and regItem.
	 */
	public static final String MODID = "tntmod";

    /**
     * FML injects this field before any event handler runs, with a ClientProxy on the client and a
     * CommonProxy on a dedicated server, so init can call registerRenders without checking the
     * side.
     */
    @SidedProxy(clientSide = "com.pellerel.tntmod.ClientProxy", serverSide = "com.pellerel.tntmod.CommonProxy")
    public static CommonProxy proxy;
    public static boolean SupernovaInfo = false;
    public static ICommandSender sender = null;
    
    public static boolean renderblocksfar;
    public static boolean blocklimit;
    public static int blocks;

	public static Block MinerTNT;
	public static Block FireBomb;
	public static Block NapalmBomb;
	public static Block Nuke;
	public static Block ScatterBomb;
	public static Block C4;
	public static Block Hydrogenbomb;
	public static Block BunkerBuster;
	public static Block Propellant;
	public static Block Projectile;
	public static Block BundeledProjectile;
	public static Block Supernova;
	public static Block Meteor;
	public static Block TimeBomb;
	public static Block PrecisionTNT;
	public static Block Antimatter;
	public static Block Mine;
	public static Block HardenedBedrock;
	public static Item coaldust;

	/**
	 * Filled from the "Block IDs" and "Item IDs" config categories in preInit; each block ID is
	 * passed to that block's constructor.
	 */
	public static int MinerTNTID;
	public static int FireBombID;
	public static int NapalmBombID;
	public static int NukeID;
	public static int ScatterBombID;
	public static int C4ID;
	public static int HydrogenbombID;
	public static int BunkerBusterID;
	public static int PropellantID;
	public static int ProjectileID;
	public static int BundeledProjectileID;
	public static int SupernovaID;
	public static int coaldustID;
	public static int MeteorID;
	public static int TimeBombID;
	public static int PrecisionTNTID;
	public static int HardenedBedrockID;
	public static int AntimatterID;
	public static int MineID;

	/**
	 * Read from the config as ints and widened to float, so a stored value of 6 becomes 6.0F and
	 * no fractional radius can be configured.
	 */
	public static float MinerTNTBlastRadius;
	public static float FireBombBlastRadius;
	public static float NapalmBombBlastRadius;
	public static float NukeBlastRadius;
	public static float ScatterBombBlastRadius;
	public static float C4BlastRadius;
	public static float HydrogenbombBlastRadius;
	public static float BunkerBusterBlastRadius;
	public static float PropellantBlastRadius;
	public static float ProjectileBlastRadius;
	public static float BundeledProjectileBlastRadius;
	public static float SupernovaBlastRadius;
	public static float MeteorBlastRadius;
	public static float TimeBombBlastRadius;
	public static float PrecisionTNTBlastRadius;
	public static float AntimatterBlastRadius;
	public static float MineBlastRadius;

	/**
	 * Fuse values per explosive, read from the "Fuse" config category; Mine has no entry here.
	 */
	public static int MinerTNTFuse;
	public static int FireBombFuse;
	public static int NapalmBombFuse;
	public static int NukeFuse;
	public static int ScatterBombFuse;
	public static int C4Fuse;
	public static int HydrogenbombFuse;
	public static int BunkerBusterFuse;
	public static int PropellantFuse;
	public static int ProjectileFuse;
	public static int BundeledProjectileFuse;
	public static int SupernovaFuse;
	public static int MeteorFuse;
	public static int TimeBombFuse;
	public static int PrecisionTNTFuse;
	public static int AntimatterFuse;

	/**
	 * Smoothness values per explosive, read in preInit; Mine has none.
	 */
	public static int MinerTNTSmoothness;
	public static int FireBombSmoothness;
	public static int NapalmBombSmoothness;
	public static int NukeSmoothness;
	public static int ScatterBombSmoothness;
	public static int C4Smoothness;
	public static int HydrogenbombSmoothness;
	public static int BunkerBusterSmoothness;
	public static int PropellantSmoothness;
	public static int ProjectileSmoothness;
	public static int BundeledProjectileSmoothness;
	public static int SupernovaSmoothness;
	public static int MeteorSmoothness;
	public static int TimeBombSmoothness;
	public static int PrecisionTNTSmoothness;
	public static int AntimatterSmoothness;

	/**
	 * Runs after preInit, so every Block and Item field used below is already built and
	 * registered.
	 */
	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.registerRenders();
		// Each subscribed method of the new EventHandler receives events from Forge's main bus
		// from this point on.
		MinecraftForge.EVENT_BUS.register(new EventHandler());

		// On a client each call resolves the block's item form, which loadBlock in preInit
		// created; a null field here would throw a NullPointerException on the client, while a
		// dedicated server returns before touching it.
		reg(this.MinerTNT, "MinerTNT"); //register the inventory model of each block
		reg(this.FireBomb, "FireBomb");
		reg(this.NapalmBomb, "NapalmBomb");
		reg(this.ScatterBomb, "ScatterBomb");
		reg(this.Nuke, "Nuke");
		reg(this.C4, "C4");
		reg(this.Hydrogenbomb, "Hydrogenbomb");
		reg(this.BunkerBuster, "BunkerBuster");
		reg(this.Propellant, "Propellant");
		reg(this.Projectile, "Projectile");
		reg(this.BundeledProjectile, "BundeledProjectile");
		reg(this.Supernova, "Supernova");
		reg(this.Meteor, "Meteor");
		reg(this.TimeBomb, "TimeBomb");
		reg(this.PrecisionTNT, "PrecisionTNT");
		reg(this.Antimatter, "Antimatter");
		reg(this.Mine, "Mine");
		reg(this.HardenedBedrock, "HardenedBedrock");
		
		regItem(coaldust, "coaldust");
		
		// Arguments after the name are the mod-local entity id, tracking range 80, update
		// frequency 1 and velocity updates on. The local ids run 0 through 16, each used once, so
		// a new entity needs the next free id, 17.
		registerEntity(EntityC4.class, "C4", 0, this, 80, 1, true); //register the entity with its name and mod entity id
		// Each entity also gets a global id, chosen freshly for every call.
		registerGlobalEntityId(EntityC4.class, "C4");

		registerEntity(EntityBunkerBuster.class, "BunkerBuster", 1, this, 80, 1, true);
		registerGlobalEntityId(EntityBunkerBuster.class, "BunkerBuster");

		registerEntity(EntityHydrogenbomb.class, "Hydrogenbomb", 2, this, 80, 1, true);
		registerGlobalEntityId(EntityHydrogenbomb.class, "Hydrogenbomb");

		registerEntity(EntityFireBomb.class, "FireBomb", 3, this, 80, 1, true);
		registerGlobalEntityId(EntityFireBomb.class, "FireBomb");

		registerEntity(EntityNapalmBomb.class, "NapalmBomb", 4, this, 80, 1, true);
		registerGlobalEntityId(EntityNapalmBomb.class, "NapalmBomb");

		registerEntity(EntityMinerTNT.class, "MinerTNT", 5, this, 80, 1, true);
		registerGlobalEntityId(EntityMinerTNT.class, "MinerTNT");

		registerEntity(EntityNuke.class, "Nuke", 6, this, 80, 1, true);
		registerGlobalEntityId(EntityNuke.class, "Nuke");

		registerEntity(EntityScatterBomb.class, "ScatterBomb", 7, this, 80, 1, true);
		registerGlobalEntityId(EntityScatterBomb.class, "ScatterBomb");

		registerEntity(EntityPropellant.class, "Propellant", 8, this, 80, 1, true);
		registerGlobalEntityId(EntityPropellant.class, "Propellant");

		registerEntity(EntityProjectile.class, "Projectile", 9, this, 80, 1, true);
		registerGlobalEntityId(EntityProjectile.class, "Projectile");

		registerEntity(EntityBundeledProjectile.class, "BundeledProjectile", 10, this, 80, 1, true);
		registerGlobalEntityId(EntityBundeledProjectile.class, "BundeledProjectile");
		
		registerEntity(EntitySupernova.class, "Supernova", 11, this, 80, 1, true);
		registerGlobalEntityId(EntitySupernova.class, "Supernova");
		
		registerEntity(EntityMeteor.class, "Meteor", 12, this, 80, 1, true);
		registerGlobalEntityId(EntityMeteor.class, "Meteor");
		
		// Lavabomb is registered as an entity even though no block of that name is created in
		// preInit.
		registerEntity(EntityLavabomb.class, "Lavabomb", 13, this, 80, 1, true);
		registerGlobalEntityId(EntityLavabomb.class, "Lavabomb");
		
		registerEntity(EntityTimeBomb.class, "TimeBomb", 14, this, 80, 1, true);
		registerGlobalEntityId(EntityTimeBomb.class, "TimeBomb");
		
		registerEntity(EntityPrecisionTNT.class, "PrecisionTNT", 15, this, 80, 1, true);
		registerGlobalEntityId(EntityPrecisionTNT.class, "PrecisionTNT");
		
		registerEntity(EntityAntimatter.class, "Antimatter", 16, this, 80, 1, true);
		registerGlobalEntityId(EntityAntimatter.class, "Antimatter");
	}

    /**
     * Binds metadata 0 of the item to the "inventory" variant of the model named after it. The
     * call drops the first five characters of the item's name, so "item.coaldust" would give
     * "tntmod:coaldust". A name shorter than five characters makes substring throw. A dedicated
     * server has no models and no client classes, so there it does nothing.
     */
    private void regItem(Item item, String name) {
		if (FMLCommonHandler.instance().getSide().isServer()) return;
		net.minecraft.client.Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, 0, new net.minecraft.client.renderer.block.model.ModelResourceLocation(MODID + ":" + item.func_77658_a().substring(5), "inventory"));
	}

	/**
	 * Runs before init; everything init and the recipes depend on is created here, in this order:
	 * config values, then blocks and item, then registration, then recipes.
	 */
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// FML supplies the config file path for this mod.
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());

		// load reads any existing file. Each get(category, key, default) then returns the stored
		// property, adding it with the default when missing, and getInt(default) returns the
		// default whenever the stored text does not parse as an int. Example: if the file holds
		// "MinerTNT ID" = 1700, MinerTNTID becomes 1700; if the key is absent, it becomes 1600 and
		// that entry is created.
		config.load();
		MinerTNTID = config.get("Block IDs", "MinerTNT ID", 1600).getInt(1600);   
		FireBombID = config.get("Block IDs", "FireBomb ID", 1601).getInt(1601);
		NapalmBombID = config.get("Block IDs", "NapalmBomb ID", 1602).getInt(1602);
		NukeID = config.get("Block IDs", "Nuke ID", 1603).getInt(1603);
		ScatterBombID = config.get("Block IDs", "ScatterBomb ID", 1604).getInt(1604);
		C4ID = config.get("Block IDs", "C4 ID", 1605).getInt(1605);
		HydrogenbombID = config.get("Block IDs", "Hydrogenbomb ID", 1606).getInt(1606);
		BunkerBusterID = config.get("Block IDs", "BunkerBuster ID", 1607).getInt(1607);
		PropellantID = config.get("Block IDs", "Propellant ID", 1608).getInt(1608);
		ProjectileID = config.get("Block IDs", "Projectile ID", 1609).getInt(1609);
		BundeledProjectileID = config.get("Block IDs", "BundeledProjectile ID", 1610).getInt(1610);
		SupernovaID = config.get("Block IDs", "Supernova ID", 1612).getInt(1612);
		MeteorID = config.get("Block IDs", "Meteor ID", 1613).getInt(1613);
		TimeBombID = config.get("Block IDs", "TimeBomb ID", 1614).getInt(1614);
		PrecisionTNTID = config.get("Block IDs", "PrecisionTNT ID", 1615).getInt(1615);
		AntimatterID = config.get("Block IDs", "Antimatter ID", 1611).getInt(1611);
		MineID = config.get("Block IDs", "Mine ID", 1616).getInt(1616);
		
		// Item IDs live in their own category, separate from the block IDs above.
		coaldustID = config.get("Item IDs", "CoalDust ID", 1614).getInt(1614);

		// Blast radii are stored and parsed as ints; a file value such as "2.5" fails the int
		// parse and the default passed to getInt is used instead.
		MinerTNTBlastRadius = config.get("Blast Radius", "MinerTNT BlastRadius", 6).getInt(6);
		FireBombBlastRadius = config.get("Blast Radius", "FireBomb BlastRadius", 4).getInt(4);
		NapalmBombBlastRadius = config.get("Blast Radius", "NapalmBomb BlastRadius", 4).getInt(4);
		NukeBlastRadius = config.get("Blast Radius", "Nuke BlastRadius", 120).getInt(120);
		ScatterBombBlastRadius = config.get("Blast Radius", "ScatterBomb BlastRadius", 4).getInt(4);
		C4BlastRadius = config.get("Blast Radius", "C4 BlastRadius", 12).getInt(12);
		HydrogenbombBlastRadius = config.get("Blast Radius", "Hydrogenbomb BlastRadius", 300).getInt(300);
		BunkerBusterBlastRadius = config.get("Blast Radius", "BunkerBuster BlastRadius", 16).getInt(16);
		PropellantBlastRadius = config.get("Blast Radius", "Propellant BlastRadius", 12).getInt(12);
		ProjectileBlastRadius = config.get("Blast Radius", "Projectile BlastRadius", 6).getInt(6);
		BundeledProjectileBlastRadius = config.get("Blast Radius", "BundeledProjectile BlastRadius", 4).getInt(4);
		SupernovaBlastRadius = config.get("Blast Radius", "Supernova BlastRadius", 4).getInt(4);
		MeteorBlastRadius = config.get("Blast Radius", "Meteor BlastRadius", 16).getInt(16);
		TimeBombBlastRadius = config.get("Blast Radius", "TimeBomb BlastRadius", 16).getInt(16);
		PrecisionTNTBlastRadius = config.get("Blast Radius", "PrecisionTNT BlastRadius", 2).getInt(2);
		AntimatterBlastRadius = config.get("Blast Radius", "Antimatter BlastRadius", 4).getInt(4);
		MineBlastRadius = config.get("Blast Radius", "Mine BlastRadius", 5).getInt(5);
		
		// Fuse defaults range from 5 for Meteor up to 4800 for TimeBomb; the values are only
		// stored here and read elsewhere.
		MinerTNTFuse = config.get("Fuse", "MinerTNT Fuse", 120).getInt(120);
		FireBombFuse = config.get("Fuse", "FireBomb Fuse", 80).getInt(80);
		NapalmBombFuse = config.get("Fuse", "NapalmBomb Fuse", 80).getInt(80);
		NukeFuse = config.get("Fuse", "Nuke Fuse", 200).getInt(200);
		ScatterBombFuse = config.get("Fuse", "ScatterBomb Fuse", 80).getInt(80);
		C4Fuse = config.get("Fuse", "C4 Fuse", 120).getInt(120);
		HydrogenbombFuse = config.get("Fuse", "Hydrogenbomb Fuse", 400).getInt(400);
		BunkerBusterFuse = config.get("Fuse", "BunkerBuster Fuse", 160).getInt(160);
		PropellantFuse = config.get("Fuse", "Propellant Fuse", 160).getInt(160);
		ProjectileFuse = config.get("Fuse", "Projectile Fuse", 320).getInt(320);
		BundeledProjectileFuse = config.get("Fuse", "BundeledProjectile Fuse", 160).getInt(160);
		SupernovaFuse = config.get("Fuse", "Supernova Fuse", 1200).getInt(1200);
		MeteorFuse = config.get("Fuse", "Meteor Fuse", 5).getInt(5);
		TimeBombFuse = config.get("Fuse", "TimeBomb Fuse", 4800).getInt(4800);
		PrecisionTNTFuse = config.get("Fuse", "PrecisionTNT Fuse", 40).getInt(40);
		AntimatterFuse = config.get("Fuse", "Antimatter Fuse", 600).getInt(600);
		
		// Smoothness defaults range from 4 for Propellant to 96 for Meteor.
		MinerTNTSmoothness = config.get("Smoothness", "MinerTNT Smoothness", 16).getInt(16);
		FireBombSmoothness = config.get("Smoothness", "FireBomb Smoothness", 16).getInt(16);
		NapalmBombSmoothness = config.get("Smoothness", "NapalmBomb Smoothness", 16).getInt(16);
		NukeSmoothness = config.get("Smoothness", "Nuke Smoothness", 16).getInt(16);
		ScatterBombSmoothness = config.get("Smoothness", "ScatterBomb Smoothness", 16).getInt(16);
		C4Smoothness = config.get("Smoothness", "C4 Smoothness", 32).getInt(32);
		HydrogenbombSmoothness = config.get("Smoothness", "Hydrogenbomb Smoothness", 48).getInt(48);
		BunkerBusterSmoothness = config.get("Smoothness", "BunkerBuster Smoothness", 64).getInt(64);
		PropellantSmoothness = config.get("Smoothness", "Propellant Smoothness", 4).getInt(4);
		ProjectileSmoothness = config.get("smoothness", "Projectile Smoothness", 24).getInt(24);
		BundeledProjectileSmoothness = config.get("Smoothness", "BundeledProjectile Smoothness", 16).getInt(16);
		SupernovaSmoothness = config.get("Smoothness", "Supernova Smoothness", 16).getInt(16);
		MeteorSmoothness = config.get("Smoothness", "Meteor Smoothness", 96).getInt(96);
		TimeBombSmoothness = config.get("Smoothness", "TimeBomb Smoothness", 48).getInt(48);
		PrecisionTNTSmoothness = config.get("Smoothness", "PrecisionTNT Smoothness", 12).getInt(12);
		AntimatterSmoothness = config.get("Smoothness", "Antimatter Smoothness", 16).getInt(16);

		// Writes the file back, so the first run leaves a config holding every key read above at
		// its default value.
		config.save();

		// Each setter returns the block itself, which lets the calls chain and the finished block
		// be stored in one assignment; the configured ID goes to the constructor.
		MinerTNT = new BlockMinerTNT(MinerTNTID).func_149752_b(0F) //resistance
				.func_149711_c(0F) //hardness
				.func_149647_a(CreativeTabs.field_78028_d) //tab
				.func_149663_c("MinerTNT"); // name in code
		
		FireBomb = new BlockFireBomb(FireBombID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("FireBomb");
		
		NapalmBomb = new BlockNapalmBomb(NapalmBombID)
			
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("NapalmBomb");
		
		ScatterBomb = new BlockScatterBomb(ScatterBombID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("ScatterBomb");
		
		Nuke = new BlockNuke(NukeID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("Nuke");
		
		C4 = new BlockC4(C4ID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("C4");

		
		Hydrogenbomb = new BlockHydrogenbomb(HydrogenbombID)
				.func_149752_b(0F)
				.func_149711_c(0F)				
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("Hydrogenbomb");
		
		BunkerBuster = new BlockBunkerBuster(BunkerBusterID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("BunkerBuster");
		
		Propellant = new BlockPropellant(PropellantID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("Propellant");
		
		Projectile = new BlockProjectile(ProjectileID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("Projectile");
		
		BundeledProjectile = new BlockBundeledProjectile(BundeledProjectileID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("BundeledProjectile");
		
		// A plain Item with no subclass; its unlocalized name is what regItem later trims to find
		// the model.
		coaldust = new Item() 
				.func_77655_b("coaldust") 
				.func_77637_a(CreativeTabs.field_78028_d) 
				.func_77655_b("coaldust");
		
		Supernova = new BlockSupernova(SupernovaID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("Supernova");
		
		Meteor = new BlockMeteor(MeteorID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("Meteor");
		
		TimeBomb = new BlockTimeBomb(TimeBombID)
				.func_149752_b(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("TimeBomb");
		
		PrecisionTNT = new BlockPrecisionTNT(PrecisionTNTID)
				.func_149752_b(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("PrecisionTNT");
		
		Antimatter = new BlockAntimatter(AntimatterID)
				.func_149752_b(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("Antimatter");

		Mine = new BlockMine(MineID)
				.func_149752_b(0F)
				.func_149711_c(0F)
				.func_149647_a(CreativeTabs.field_78028_d)
				.func_149663_c("Mine");

		// Only a name is set, so this block gets none of the other properties and no creative tab
		// here, unlike the explosives.
		HardenedBedrock = new BlockHardenedBedrock(HardenedBedrockID)
				.func_149663_c("HardenedBedrock");

		// Changes a shared vanilla block instance rather than one of this mod's blocks, so the new
		// value applies wherever that block appears.
		Blocks.field_150357_h.func_149711_c(250F); // Bedrock hardness


		
		// Registration must come before the recipes below, because an ItemStack built from a block
		// looks up the block's item form, which exists only after registration.
		loadBlock(MinerTNT, "MinerTNT");
		// Each name given here is the registry name; the model lookups in reg use the unlocalized
		// name set earlier instead.
		loadBlock(FireBomb, "FireBomb");
		loadBlock(NapalmBomb, "NapalmBomb");
		loadBlock(ScatterBomb, "ScatterBomb");
		loadBlock(Nuke, "Nuke");
		loadBlock(C4, "C4");
		loadBlock(Hydrogenbomb, "Hydrogenbomb");
		loadBlock(BunkerBuster, "BunkerBuster");
		loadBlock(Propellant, "Propellant");
		loadBlock(Projectile, "Projectile");
		loadBlock(BundeledProjectile, "BundeledProjectile");
		loadBlock(Supernova, "Supernova");
		loadBlock(Meteor, "Meteor");
		loadBlock(TimeBomb, "TimeBomb");
		loadBlock(PrecisionTNT, "PrecisionTNT");
		loadBlock(Antimatter, "Antimatter");
		loadBlock(Mine, "Mine");
		loadBlock(HardenedBedrock, "HardenedBedrock");
		// Items go through loadItem instead, since they need no block-to-item step.
		loadItem(coaldust, "coaldust");
		
		// Shaped recipe: the leading strings are the grid rows and each following char-ingredient
		// pair tells what that char stands for; here the corners, the edges and the centre each
		// take one ingredient, giving one block.
		GameRegistry.addRecipe(new ItemStack(MinerTNT, 1), new Object[] { "X#X", "#Y#", "X#X", 'X', 
				Items.field_151042_j, '#', Blocks.field_150364_r, 'Y', Blocks.field_150335_W });

		GameRegistry.addRecipe(new ItemStack(FireBomb, 1), new Object[] { "X#X", "#Y#", "X#X", 'X', 
				Items.field_151137_ax, '#', Items.field_151129_at, 'Y', Blocks.field_150335_W });

		// Eight of the same ingredient around one centre; no other char appears, so only '#' and
		// 'Y' need mapping.
		GameRegistry.addRecipe(new ItemStack(NapalmBomb, 1), new Object[] { "###", "#Y#", "###", '#', 
			 Items.field_151129_at, 'Y', Blocks.field_150335_W });
		
		GameRegistry.addRecipe(new ItemStack(Nuke, 1), new Object[] { "X#X", "#X#", "X#X", 'X', 
				Blocks.field_150335_W, '#', Items.field_151016_H });

		// ScatterBomb consumes a Nuke in its centre, so it can only be made once a Nuke has been
		// crafted.
		GameRegistry.addRecipe(new ItemStack(ScatterBomb, 1), new Object[] { "X#X", "#Y#", "X#X", 'X', 
				Items.field_151016_H, '#', Blocks.field_150335_W, 'Y', Nuke });

		GameRegistry.addRecipe(new ItemStack(C4, 1), new Object[] { "X#X", "#Y#", "X#X", 'X', 
				Items.field_151119_aD, '#', Items.field_151016_H, 'Y', Blocks.field_150335_W });

		// Uses three C4 down the middle column and six of the side ingredient.
		GameRegistry.addRecipe(new ItemStack(BunkerBuster, 1), new Object[] { "X#X", "X#X", "X#X", 'X', 
				Blocks.field_150343_Z, '#', C4 });
		
		// Takes four C4 and one Nuke.
		GameRegistry.addRecipe(new ItemStack(Hydrogenbomb, 1), new Object[] { "X#X", "#Y#", "X#X", 'X', 
				Blocks.field_150335_W, '#', C4, 'Y', Nuke });

		GameRegistry.addRecipe(new ItemStack(Propellant, 1), new Object[] { "###", "#Y#", "###", 'Y', 
				Items.field_151016_H, '#', coaldust });

		// One input in a single-cell grid yields nine coaldust; with the 2x2 recipe below, which
		// takes four dust per output, one input makes two outputs with one dust left over.
		GameRegistry.addRecipe(new ItemStack(coaldust, 9), new Object[] { "#", '#', 
				Items.field_151044_h});

		GameRegistry.addRecipe(new ItemStack(Items.field_151016_H, 1), new Object[] { "##", "##", '#', 
				coaldust});

		// Yields four Projectile blocks per craft, so two crafts supply the eight Projectiles one
		// BundeledProjectile needs below.
		GameRegistry.addRecipe(new ItemStack(Projectile, 4), new Object[] { "###", "#X#", "###", '#', 
				Items.field_151042_j, 'X', Blocks.field_150335_W});

		GameRegistry.addRecipe(new ItemStack(BundeledProjectile, 1), new Object[] { "###", "#X#", "###", '#', 
				this.Projectile, 'X', Items.field_151007_F });
		
		// Four Nukes plus a ScatterBomb, which itself needs one Nuke, so one Supernova costs five
		// Nukes in all.
		GameRegistry.addRecipe(new ItemStack(Supernova, 1), new Object[] { "Y#Y", "#X#", "Y#Y", '#', 
				this.Nuke, 'X', this.ScatterBomb, 'Y', Blocks.field_150335_W });
		
		GameRegistry.addRecipe(new ItemStack(Meteor, 1), new Object[] { "YZY", "ZXZ", "YZY", 'Y', 
				Blocks.field_150335_W, 'Z', Items.field_151129_at, 'X', Blocks.field_150343_Z });
		
		// Five distinct chars across three rows, each mapped to one ingredient; 'X' fills four
		// slots and 'V' two.
		GameRegistry.addRecipe(new ItemStack(TimeBomb, 1), new Object[] { "VYV", "XZX", "XWX", 'X', 
				Items.field_151016_H, 'Y', Items.field_151113_aN, 'Z', Items.field_151007_F, 'W', C4, 'V', Items.field_151137_ax});
		
		// Yields sixteen PrecisionTNT per craft, the largest output of the explosive recipes.
		GameRegistry.addRecipe(new ItemStack(PrecisionTNT, 16), new Object[] { "X#X", "#Y#", "X#X", 'X', 
				Items.field_151035_b, '#', Blocks.field_150343_Z, 'Y', Blocks.field_150335_W });

		// Same layout as Supernova but with four C4 at the edges, so it needs one Nuke (inside the
		// ScatterBomb) instead of five.
		GameRegistry.addRecipe(new ItemStack(Antimatter, 1), new Object[] { "Y#Y", "#X#", "Y#Y", '#', 
				this.C4, 'X', this.ScatterBomb, 'Y', Blocks.field_150335_W });
	}
	
	/**
	 * This is the block counterpart of regItem. It goes through the block's item form, which
	 * exists only once the block is registered, and it drops a five-character prefix, so
	 * "tile.MinerTNT" would give "tntmod:MinerTNT". Like regItem, it does nothing on a dedicated
	 * server.
	 */
	public void reg(Block block, String name) {
		// Returning here keeps the client-only Minecraft class from being loaded on a dedicated
		// server.
		if (FMLCommonHandler.instance().getSide().isServer()) return;
		net.minecraft.client.Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(block), 0,
				new net.minecraft.client.renderer.block.model.ModelResourceLocation(
						MODID + ":" + block.func_149739_a().substring(5), "inventory"));
	}

	/**
	 * Registers the entity type with this mod. It is only a thin wrapper around EntityRegistry.
	 */
	public void registerEntity(Class<? extends Entity> entityClass, String name, int id, Object mod, int trackingRange,
			int updateFrequency, boolean sendVelocityUpdates) {
		EntityRegistry.registerModEntity(entityClass, name, id, mod, trackingRange, updateFrequency,
				sendVelocityUpdates);
	}

	/**
	 * findGlobalUniqueEntityId is evaluated at each call, so the global id an entity receives
	 * depends on which ids were already taken when it ran.
	 */
	public void registerGlobalEntityId(Class<? extends Entity> entityClass, String name) {
		EntityRegistry.registerGlobalEntityID(entityClass, name, EntityRegistry.findGlobalUniqueEntityId());
	}

	/**
	 * Registering a block this way also gives it its item form, which reg and the block-based
	 * recipe outputs and ingredients rely on.
	 */
	public void loadBlock(Block block, String name) {
		GameRegistry.registerBlock(block, name);

	}

	/**
	 * Registers the item under the given name; regItem in init expects the item to be built and
	 * registered by then.
	 */
	public void loadItem(Item item, String name) {
		GameRegistry.registerItem(item, name);
	}
	

	  @Mod.EventHandler
	  public void ServerStart(FMLServerStartingEvent event){
	        final ICommandManager manager = event.getServer().func_71187_D();
	        final ServerCommandManager serverManager = (ServerCommandManager) manager;

	  }

}
