// Shared by the app's local H5 pages: reads the data handed over in the URL (the "data" parameter,
// {"jsonString": "..."}), shows its fields, and calls the app's bridge methods named in BRIDGE (with the
// page's data) and in ITEM_BRIDGE (with one goods line of it).
function h5Data() {
  var m = /[?&]data=([^&]*)/.exec(location.search);
  if (!m) return {};
  var data = JSON.parse(decodeURIComponent(m[1]));
  try { return JSON.parse(data.jsonString); } catch (e) { return data; }
}
function h5Show(value, parent) {
  if (value === null || typeof value !== 'object') {
    parent.appendChild(document.createTextNode(String(value)));
    return;
  }
  var list = document.createElement('ul');
  for (var k in value) {
    var item = document.createElement('li');
    item.appendChild(document.createTextNode(k + ': '));
    h5Show(value[k], item);
    list.appendChild(item);
  }
  parent.appendChild(list);
}
function h5Call(method, arg) {
  if (window._dsbridge) _dsbridge.call(method, JSON.stringify(arg), 'h5Answer');
}
function h5Answer(value) {
  if (value) { document.getElementById('content').innerHTML = ''; h5Show(JSON.parse(value), document.getElementById('content')); }
}
window.onload = function () {
  var data = h5Data();
  h5Show(data, document.getElementById('content'));
  var bar = document.getElementById('actions');
  (window.BRIDGE || []).forEach(function (method) { h5Button(bar, method, method, data); });
  (window.ITEM_BRIDGE || []).forEach(function (method) {
    (data.ordersGoodsVoList || []).forEach(function (item) { h5Button(bar, method + ' ' + item.goodsName, method, item); });
  });
};
function h5Button(bar, label, method, arg) {
  var button = document.createElement('button');
  button.textContent = label;
  button.onclick = function () { h5Call(method, arg); };
  bar.appendChild(button);
}
