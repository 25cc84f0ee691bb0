// Stand-in for the IoT channel server that network/BaseXhmmdi names: a small HTTP server, not the
// real service. GET /<channel key>/feed?push=k=v,k=v,... keeps the pairs under that channel and
// answers {"code":"200"}; a push that is missing or not made of k=v pairs gets {"code":"400"}.
// GET /<channel key>/channel/last/feed/<feed>/<n> answers the channel's last n pushes.
// Usage: node iot-server.js PORT
const http = require('http');

const channels = {};

http.createServer((req, res) => {
    const url = new URL(req.url, 'http://localhost');
    const parts = url.pathname.split('/').filter(Boolean).map(decodeURIComponent);
    const pushes = channels[parts[0]] = channels[parts[0]] || [];
    let reply = {code: '404', message: 'no such path'};
    if (parts.length === 2 && parts[1] === 'feed') {
        const push = url.searchParams.get('push');
        const pairs = push ? push.split(',').map(pair => pair.split('=')) : [];
        if (pairs.length > 0 && pairs.every(pair => pair.length === 2 && pair[0] !== '')) {
            pushes.push(Object.fromEntries(pairs));
            reply = {code: '200', message: 'stored'};
        } else {
            reply = {code: '400', message: 'push must be k=v pairs joined by commas'};
        }
    } else if (parts.length === 6 && parts.slice(1, 4).join('/') === 'channel/last/feed') {
        reply = {code: '200', value: pushes.slice(-Number(parts[5]))};
    }
    res.writeHead(200, {'Content-Type': 'application/json'});
    res.end(JSON.stringify(reply));
}).listen(Number(process.argv[2]), '127.0.0.1');
