// Loads a seed data file into parse-server through its REST API with the master key: each class
// of the file is emptied, then filled with the file's rows.
const fs = require('fs');

const server = process.env.SERVER_URL;
const headers = {
  'X-Parse-Application-Id': process.env.APP_ID,
  'X-Parse-Master-Key': process.env.MASTER_KEY,
  'Content-Type': 'application/json',
};

async function call(method, path, body) {
  const response = await fetch(server + path, { method, headers, body: body && JSON.stringify(body) });
  if (!response.ok && response.status !== 404) {
    throw new Error(`${method} ${path}: ${response.status} ${await response.text()}`);
  }
}

async function main() {
  const seed = JSON.parse(fs.readFileSync(process.argv[2], 'utf8'));
  for (const [className, rows] of Object.entries(seed)) {
    await call('DELETE', `/purge/${className}`);
    for (const row of rows) {
      await call('POST', `/classes/${className}`, row);
    }
    console.log(`seeded ${className}: ${rows.length} rows`);
  }
}

main().catch((error) => {
  console.error(error.message);
  process.exit(1);
});
