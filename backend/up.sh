#!/usr/bin/env bash
# Brings the app's Parse backend up on this machine: PostgreSQL from Debian, parse-server from npm
# on port 1337 (mount /parse), then loads the seed data file (first argument, backend/seed.json by
# default) through parse-server's REST API with the master key. Parts already running are kept.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
seed=${1:-$here/seed.json}
export APP_ID=syvetix CLIENT_KEY=syvetix-client-key MASTER_KEY=syvetix-master-key
export SERVER_URL=http://localhost:1337/parse
db=postgres://syvetix:syvetix@localhost:5432/syvetix

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
[ -d "$here/node_modules/parse-server" ] || (cd "$here" && npm ci --no-audit --no-fund --loglevel=error)

cluster=$(pg_lsclusters -h | awk 'NR==1 {print $1 " " $2}')
if [ -z "$cluster" ]; then
  pg_createcluster 15 main >/dev/null
  cluster="15 main"
fi
pg_lsclusters -h | grep -q online || pg_ctlcluster $cluster start
psql_admin() { su postgres -c "psql -qtAc \"$1\""; }
[ "$(psql_admin "SELECT 1 FROM pg_roles WHERE rolname='syvetix'")" = 1 ] || psql_admin "CREATE ROLE syvetix LOGIN PASSWORD 'syvetix'"
[ "$(psql_admin "SELECT 1 FROM pg_database WHERE datname='syvetix'")" = 1 ] || psql_admin "CREATE DATABASE syvetix OWNER syvetix"

if ! curl -sf "$SERVER_URL/health" >/dev/null; then
  mkdir -p "$here/../target"
  nohup "$here/node_modules/.bin/parse-server" --appId "$APP_ID" --clientKey "$CLIENT_KEY" \
    --masterKey "$MASTER_KEY" --databaseURI "$db" --port 1337 --mountPath /parse \
    --serverURL "$SERVER_URL" --logsFolder "$here/../target/parse-logs" > "$here/../target/parse-server.log" 2>&1 &
  for _ in $(seq 60); do
    curl -sf "$SERVER_URL/health" >/dev/null && break
    sleep 1
  done
  curl -sf "$SERVER_URL/health" >/dev/null || { cat "$here/../target/parse-server.log"; exit 1; }
fi
node "$here/seed.js" "$seed"
