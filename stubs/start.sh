#!/bin/sh
# Starts the stand-in server (not a real Bukkit/Spigot server) from the project root, with the built
# plug-in jar in plugins/; the arguments are the permissions of the one player.
mkdir -p plugins && cp target/TalviLia.jar plugins/ && exec java -jar stubs/target/standin-server.jar "$@"
