// Stand-in for GeoGebra's web applet, which is not shipped with the app: a plain board on which a
// tap places a point joined to the one before (the 3D page, window.BOARD_3D, also draws x/y/z axes).
// It answers the app through funClick: clickitem(4) and clickitem(2) hand over the picture for the
// image and the PDF, downFile() the cover and the draft (base64 of the points' JSON), and
// openFlie(base64) shows a saved draft again.
(function () {
    var canvas, points = [];

    // Board units: the shorter side spans -10...10 around the middle.
    function unit() {
        return Math.min(canvas.width, canvas.height) / 20;
    }

    function draw() {
        var ctx = canvas.getContext('2d'), u = unit(), ox = canvas.width / 2, oy = canvas.height / 2;
        ctx.fillStyle = '#FFFFFF';
        ctx.fillRect(0, 0, canvas.width, canvas.height);
        ctx.lineWidth = 1;
        ctx.strokeStyle = '#999999';
        ctx.fillStyle = '#666666';
        ctx.font = '14px sans-serif';
        ctx.beginPath();
        if (window.BOARD_3D) {
            // x towards the viewer (down-left), y to the right, z up
            var axes = [['x', -7, 7], ['y', 9, 0], ['z', 0, -9]];
            for (var i = 0; i < axes.length; i++) {
                ctx.moveTo(ox, oy);
                ctx.lineTo(ox + axes[i][1] * u, oy + axes[i][2] * u);
                ctx.fillText(axes[i][0], ox + axes[i][1] * u + 4, oy + axes[i][2] * u - 4);
            }
        } else {
            ctx.moveTo(0, oy);
            ctx.lineTo(canvas.width, oy);
            ctx.moveTo(ox, 0);
            ctx.lineTo(ox, canvas.height);
        }
        ctx.stroke();
        ctx.strokeStyle = '#1565C0';
        ctx.lineWidth = 2;
        ctx.beginPath();
        for (var k = 0; k < points.length; k++) {
            var x = ox + points[k].x * u, y = oy - points[k].y * u;
            if (k === 0) ctx.moveTo(x, y); else ctx.lineTo(x, y);
        }
        ctx.stroke();
        ctx.fillStyle = '#D32F2F';
        for (k = 0; k < points.length; k++) {
            ctx.beginPath();
            ctx.arc(ox + points[k].x * u, oy - points[k].y * u, 5, 0, 2 * Math.PI);
            ctx.fill();
        }
    }

    function picture() {
        return canvas.toDataURL('image/png');
    }

    window.clickitem = function (item) {
        if (item === 4) {
            funClick.saveImageTemp(picture());
        } else if (item === 2) {
            funClick.savePdfTemp(picture());
        }
    };

    window.downFile = function () {
        funClick.saveCoverTemp(picture());
        funClick.saveDraft(btoa(JSON.stringify(points)));
    };

    // A draft that is not the points' JSON opens as an empty board.
    window.openFlie = function (base64) {
        try {
            var saved = JSON.parse(atob(base64));
            points = saved.filter(function (p) { return isFinite(p.x) && isFinite(p.y); });
        } catch (e) {
            points = [];
        }
        draw();
    };

    window.onload = function () {
        canvas = document.getElementById('board');
        canvas.width = window.innerWidth;
        canvas.height = window.innerHeight;
        canvas.onclick = function (e) {
            var r = canvas.getBoundingClientRect(), u = unit();
            points.push({
                x: Math.round((e.clientX - r.left - canvas.width / 2) / u * 100) / 100,
                y: Math.round((canvas.height / 2 - (e.clientY - r.top)) / u * 100) / 100
            });
            draw();
        };
        window.onresize = function () {
            canvas.width = window.innerWidth;
            canvas.height = window.innerHeight;
            draw();
        };
        draw();
        funClick.onInitSuccess();
    };
})();
