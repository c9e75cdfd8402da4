/*
 * Converts gallons to litres for a player with mm.use, reading the amount from the first argument
 * and running it through ConversionUtil with Conversion.GAL_TO_LIT. The Callable turns the
 * returned string into feedback: an error for "NA", a NotifyUtil component when notify is on, or
 * two chat lines otherwise.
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

public class CommandGaltoLit implements CommandExecutor {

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
				// No argument or non-numeric text makes this throw, and the catch stops the
				// command with a message.
				input = Double.valueOf(args[0]);
			} catch(Exception e) {
				p.sendMessage(ChatColor.RED + "Please enter valid input!");
				return true;
			}
			ConversionUtil cu = new ConversionUtil(Conversion.GAL_TO_LIT, input, new Callable<String>() {

				@Override
				public void onSuccess(String done) {
					// The result "NA", in any letter case, is treated as a failed conversion.
					if(done.equalsIgnoreCase("NA")) {
						p.sendMessage(ChatColor.RED + "Please supply valid temperature input!");
					} else if(plugin.mmc.getNotify()) {
							BaseComponent b = new TextComponent(ChatColor.RED + String.valueOf(input) + 
							ChatColor.GOLD + " Gallons is equal to " + ChatColor.RED + done + 
							ChatColor.GOLD + " Litres");
							
							new NotifyUtil().sendActionMessage(p, b);
						} else  {
							p.sendMessage(ChatColor.GOLD + "Gallon Input: " +  
							ChatColor.RED + input);
							p.sendMessage(ChatColor.GOLD + "Litre Output: " + 
							ChatColor.RED + done);
						}
											
				}
				
				@Override
				public void onFailure(Throwable cause) {
					p.sendMessage(ChatColor.RED + cause.toString());
				}
			});
			cu.convert();
			
		} else {
			p.sendMessage(ChatColor.RED + "You don't have permission to do this");
			return true;
		}
		// Returning true keeps Bukkit from showing the usage text.
		return true;
		
	}

}
