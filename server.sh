#!/usr/bin/env bash
# Builds the plug-in and the stand-ins, then starts a local CraftBukkit 1.8.8 server in server/ with them.
# Running this script accepts the Minecraft EULA (https://account.mojang.com/documents/minecraft_eula).
set -e
cd "$(dirname "$0")"
mvn -q -f stubs install
mvn -q package -DskipTests
mkdir -p server/plugins
mvn -q dependency:copy -Dartifact=com.github.azbh111:craftbukkit-1.8.8:R -DoutputDirectory=server
cp target/BarberianScore.jar stubs/PermissionsEx/target/PermissionsEx.jar stubs/HolographicDisplays/target/HolographicDisplays.jar server/plugins/
echo "eula=true" > server/eula.txt
for f in banned-players banned-ips ops whitelist; do [ -f server/$f.json ] || echo '[]' > server/$f.json; done
[ -f server/server.properties ] || printf 'online-mode=false\nserver-ip=127.0.0.1\nlevel-type=FLAT\n' > server/server.properties
cd server
exec java -cp craftbukkit-1.8.8-R.jar org.bukkit.craftbukkit.Main --nojline
