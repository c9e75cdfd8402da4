/*
 * Starts the plug-in: it makes sure config.yml exists in the data folder, wraps the loaded
 * settings in a TalviLiaConfig kept in mmc, and binds each command name to its executor.
 */
package com.talvilia;

import com.talvilia.command.CommandCmtoInch;
import com.talvilia.command.CommandCtoF;
import com.talvilia.command.CommandFtoC;
import com.talvilia.command.CommandGaltoLit;
import com.talvilia.command.CommandInchtoCm;
import com.talvilia.command.CommandKgtoLb;
import com.talvilia.command.CommandKmtoMi;
import com.talvilia.command.CommandLbtoKg;
import com.talvilia.command.CommandLittoGal;
import com.talvilia.command.CommandMitoKm;
import com.talvilia.command.CommandTalviLia;
import com.talvilia.util.TalviLiaConfig;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: loads config.yml and hands each command to its executor.
 */
public class TalviLia extends JavaPlugin {

	/**
	 * Assigned once in onEnable and null before that; the tests reach it through
	 * getPlugin(TalviLia.class).mmc.
	 */
	public TalviLiaConfig mmc;
	
	@Override
	public void onEnable() {
		
		// The commands read mmc, so it is set before any of them can run.
		saveDefaultConfig();
		// getConfig parses config.yml on its first call and caches the result, so it has to follow
		// saveDefaultConfig, or a fresh data folder has no file to read.
		mmc = new TalviLiaConfig(getConfig());
		
		// getCommand matches names case-insensitively against plugin.yml; a name not declared
		// there gives null, and setExecutor then throws.
		getCommand("talvilia").setExecutor(new CommandTalviLia());
		getCommand("ctof").setExecutor(new CommandCtoF());
		getCommand("ftoc").setExecutor(new CommandFtoC());
		getCommand("cmtoin").setExecutor(new CommandCmtoInch());
		getCommand("intocm").setExecutor(new CommandInchtoCm());
		getCommand("galtolit").setExecutor(new CommandGaltoLit());
		getCommand("littogal").setExecutor(new CommandLittoGal());
		getCommand("mitokm").setExecutor(new CommandMitoKm());
		getCommand("kmtomi").setExecutor(new CommandKmtoMi());
		getCommand("lbtokg").setExecutor(new CommandLbtoKg());
		getCommand("kgtolb").setExecutor(new CommandKgtoLb());
	}
	
}
