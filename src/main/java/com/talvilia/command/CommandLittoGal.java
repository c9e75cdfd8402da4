/*
 * Converts litres to gallons for a player holding mm.use. The first argument is parsed as a double
 * and sent with Conversion.LIT_TO_GAL into ConversionUtil. The Callable handles the reply: "NA"
 * and failures give red errors, and other results show as a NotifyUtil component or two chat
 * lines, as the plugin's notify setting decides.
 */
package com.talvilia.command;

import com.talvilia.TalviLia;
import com.talvilia.util.Callable;
import com.talvilia.util.Conversion;
import com.talvilia.util.ConversionUtil;
import com.talvilia.util.NotifyUtil;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandLittoGal  implements CommandExecutor {

	/**
	 * Needed only so the callback can read plugin.mmc.getNotify().
	 */
	private TalviLia plugin = TalviLia.getPlugin(TalviLia.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		final Player p = (Player) sender;
		if(p.hasPermission("mm.use")) {
			double input;
			try {
				// A missing argument or text that is not a number throws and ends in the catch.
				input = Double.valueOf(args[0]);
			} catch(Exception e) {
				p.sendMessage(ChatColor.RED + "Please enter valid input!");
				return true;
			}
			ConversionUtil cu = new ConversionUtil(Conversion.LIT_TO_GAL, input, new Callable<String>() {
			
				@Override
				public void onSuccess(String done) {
					if(done.equalsIgnoreCase("NA")) {
						p.sendMessage(ChatColor.RED + "Please supply valid temperature input!");
					} else {
						//Check if notify is enabled
						if(plugin.mmc.getNotify()) {
							BaseComponent b = new TextComponent(ChatColor.RED + String.valueOf(input) + 
							ChatColor.GOLD + " Litres is equal to " + ChatColor.RED + done + 
							ChatColor.GOLD + " Gallons");
							
							// NotifyUtil receives the player and the single component built above.
							new NotifyUtil().sendActionMessage(p, b);
						} else {
							p.sendMessage(ChatColor.GOLD + "Litre Input: " +  
							ChatColor.RED + input);
							p.sendMessage(ChatColor.GOLD + "Gallon Output: " + 
							ChatColor.RED + done);
						}
											
					}
				}
				
				@Override
				public void onFailure(Throwable cause) {
					p.sendMessage(ChatColor.RED + cause.toString());
					
				}
			
			});
			// After this call, all output comes from the callback's onSuccess or onFailure.
			cu.convert();
		} else {
			p.sendMessage(ChatColor.RED + "You don't have permission to do this");
		}
		
		// True on every path, so Bukkit does not print the usage text.
		return true;
		
	}

}
