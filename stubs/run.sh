#!/usr/bin/env bash
# Starts the two stand-ins on free ports of 127.0.0.1 (the database's firebase-server with
# database.json, and iot-server.js), runs Maven with the app pointed at them, then stops them.
#   stubs/run.sh test    builds and runs the tests
#   stubs/run.sh start   launches the app and saves the screen to target/screen.png
set -u
here=$(cd "$(dirname "$0")" && pwd)
cd "$here/.."
free_port() { node -e "const s=require('net').createServer().listen(0,'127.0.0.1',()=>{console.log(s.address().port);s.close()})"; }
db_port=$(free_port); iot_port=$(free_port)
node "$here/node_modules/firebase-server/bin/firebase-server.js" -a 127.0.0.1 -p "$db_port" -f "$here/database.json" &
db_pid=$!
node "$here/iot-server.js" "$iot_port" &
iot_pid=$!
trap 'kill $db_pid $iot_pid 2>/dev/null' EXIT
for port in "$db_port" "$iot_port"; do
  for _ in $(seq 50); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
done
props=(-Dcachenetwork.domain="http://127.0.0.1:$db_port" -Dbasexhmmdi.url="http://127.0.0.1:$iot_port")
case "${1:-}" in
  test) mvn -B "${props[@]}" test ;;
  start) mvn -B "${props[@]}" -Pstart test ;;
  *) echo "usage: stubs/run.sh test|start" >&2; exit 2 ;;
esac
